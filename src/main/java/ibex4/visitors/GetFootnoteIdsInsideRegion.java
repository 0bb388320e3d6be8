/*
 * Visitor that adds to the caller's list the number of each footnote anchor that
 * TransformationHelper.getElementIsInsideRegion places inside the given region. It enters
 * formatted elements and inline content.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.InlineStartMarkerFootnoteAnchor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;

public class GetFootnoteIdsInsideRegion extends VisitorWithStack {
    private FORegion _region;
    private GenericList _collection;

    public GetFootnoteIdsInsideRegion(FORegion region, GenericList collection) {
        this._region = region;
        this._collection = collection;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof InlineStartMarkerFootnoteAnchor) {
            InlineStartMarkerFootnoteAnchor anchor = (InlineStartMarkerFootnoteAnchor) target;
            int footnote_number = anchor.getFootnoteNumber();
            // Numbers already collected are skipped before the region test. A number seen first
            // outside the region can still be added by a later anchor inside it.
            if (!_collection.contains(footnote_number) && TransformationHelper.getElementIsInsideRegion(this._region, target)) {
                _collection.push_back(footnote_number);
            }
        }
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }
}
