/*
 * Visitor that calls beforePositioningChildBlocks, with the rendering context given to the
 * constructor, on each visited object that implements IBeforePostioningChildBlocks. Other objects
 * are ignored, and neither formatted elements nor inline content are entered.
 */
package ibex4.visitors;

import ibex4.interfaces.IBeforePostioningChildBlocks;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class BeforePositioningChildBlocksVisitor extends VisitorWithStack {
    private RenderingContext _pc;

    public BeforePositioningChildBlocksVisitor(RenderingContext pc) {
        this._pc = pc;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof IBeforePostioningChildBlocks) {
            IBeforePostioningChildBlocks c = (IBeforePostioningChildBlocks) target;
            c.beforePositioningChildBlocks(_pc);
        }
    }

    public boolean getVisitFormattedElements() {
        return false;
    }

    public boolean getVisitInlineContent() {
        return false;
    }
}
