/*
 * Visitor that appends each visited block-level or inline-level float anchor to the list passed to
 * the constructor. It enters formatted elements and inline content.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOFloatAnchor_BlockLevel;
import ibex4.formattingobjects.FOFloatAnchor_InlineLevel;
import ibex4.logical.ObjectWithAttributes;

/**
 * searches for all instances of float anchor points (block or inline)
 */
public class FloatAnchorCollectorVisitor extends VisitorWithStack {
    /**
     * The constructor replaces this initial list with its argument, so results go into the
     * caller's list.
     */
    private GenericList _collected = new GenericList();

    public FloatAnchorCollectorVisitor(GenericList collection) {
        _collected = collection;
    }


    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof FOFloatAnchor_InlineLevel || target instanceof FOFloatAnchor_BlockLevel) {
            _collected.push_back(target);
        }
    }
}
