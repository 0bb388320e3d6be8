/*
 * Visitor that collects the footnote numbers of InlineStartMarkerFootnoteAnchor objects into the
 * caller's list, entering formatted elements and inline content.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.InlineStartMarkerFootnoteAnchor;
import ibex4.logical.ObjectWithAttributes;

public class GetAllFootnoteIds extends VisitorWithStack {
    private GenericList _collection;

    public GetAllFootnoteIds(GenericList collection) {
        _collection = collection;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof  InlineStartMarkerFootnoteAnchor) {
            InlineStartMarkerFootnoteAnchor anchor = (InlineStartMarkerFootnoteAnchor)target;
            int footnote_number = anchor.getFootnoteNumber();
            // A number already in the list, even one there before the visit, is not added again,
            // so each number appears once.
            if(!_collection.contains(footnote_number)) {
                _collection.push_back(footnote_number);
            }
        }

    }
}
