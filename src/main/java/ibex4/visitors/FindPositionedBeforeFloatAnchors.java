/*
 * Visitor that enters formatted elements and inline content. For each IFloatAnchor whose float is
 * an FOFloat_Before, it appends that float to the caller's list. Floats of other kinds are
 * ignored.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOFloat_Before;
import ibex4.interfaces.IFloatAnchor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class FindPositionedBeforeFloatAnchors extends VisitorWithStack {
    private RenderingContext _rc;
    private GenericList _found_floats;

    public FindPositionedBeforeFloatAnchors(RenderingContext rc, GenericList found_floats) {
        this._found_floats = found_floats;
        this._rc = rc;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public void visit(ObjectWithAttributes target) {
        if(target == null) {
            return;
        }
        // collect the floats of anchors that are before-floats
        if (target instanceof IFloatAnchor) {
            IFloatAnchor anchor = (IFloatAnchor) target;

            // The list receives the float object, not the anchor.
            if (anchor.getFloat() instanceof FOFloat_Before) {
                _found_floats.push_back(anchor.getFloat());
            }
        }

    }
}
