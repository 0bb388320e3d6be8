/*
 * Visitor that appends to the list given by the caller every visited FOBlock whose formatted lines
 * and blocks are not empty, in visiting order. It enters formatted elements but not inline
 * content. Whatever the list held before is kept.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOBlock;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class FindNonEmptyFOBlockVisitor extends VisitorWithStack {
    private RenderingContext _rc;
    private GenericList _all_blocks;

    public FindNonEmptyFOBlockVisitor(RenderingContext rc, GenericList all_blocks) {
        this._rc = rc;
        this._all_blocks = all_blocks;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return false;
    }

    public void visit(ObjectWithAttributes target) {
        if (target instanceof FOBlock) {
            FOBlock block = (FOBlock) target;
            GenericList formatted_elements = block.getFormattedLinesAndBlocks();
            if (!GenericList.empty(formatted_elements)) {
                _all_blocks.push_back(target);
            }
        }
    }
}
