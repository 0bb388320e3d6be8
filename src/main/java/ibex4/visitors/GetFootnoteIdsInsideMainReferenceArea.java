/*
 * Visitor that adds to the caller's list the number of each footnote anchor lying inside the given
 * main reference area, as decided by TransformationHelper.getElementIsInsideMainReferenceArea.
 * Numbers already in the list are skipped.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.InlineStartMarkerFootnoteAnchor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.MainReferenceArea;

public class GetFootnoteIdsInsideMainReferenceArea extends VisitorWithStack {
    private MainReferenceArea _mra;
    private GenericList _collection;

    public GetFootnoteIdsInsideMainReferenceArea(MainReferenceArea mra, GenericList collection) {
        this._mra = mra;
        this._collection = collection;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof  InlineStartMarkerFootnoteAnchor) {
            InlineStartMarkerFootnoteAnchor anchor = (InlineStartMarkerFootnoteAnchor)target;
            int footnote_number = anchor.getFootnoteNumber();
            // The contains test runs first, so the position check is made only for numbers not yet
            // collected. A number whose earlier anchor lay outside the area is still added when a
            // later anchor with that number lies inside it.
            if(!_collection.contains(footnote_number) && TransformationHelper.getElementIsInsideMainReferenceArea(_mra, target)) {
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
