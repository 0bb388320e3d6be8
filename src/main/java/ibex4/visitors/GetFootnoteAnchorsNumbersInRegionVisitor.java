/*
 * Appends the footnote number of each InlineStartMarkerFootnoteAnchor met in formatted elements
 * and inline content to the caller's list.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.InlineStartMarkerFootnoteAnchor;
import ibex4.logical.ObjectWithAttributes;

/**
 * collects the footnote numbers of all footnote anchors visited.
 */
public class GetFootnoteAnchorsNumbersInRegionVisitor extends VisitorWithStack {
    private GenericList _collection;


    public GetFootnoteAnchorsNumbersInRegionVisitor(GenericList collection) {
        this._collection = collection;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof InlineStartMarkerFootnoteAnchor) {
            InlineStartMarkerFootnoteAnchor anchor = (InlineStartMarkerFootnoteAnchor) target;
            // There is no duplicate check, so a number seen at two anchors is appended twice. The
            // list keeps one entry per anchor, in visiting order.
            _collection.push_back(anchor.getFootnoteNumber());
        }
    }

}
