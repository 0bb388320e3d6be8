package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FONode;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.renderer.RenderingContext;

public abstract class Placer {
	
	public void checkAbsolutePosBeforeChildLayout(RenderingContext rc, AreaStack p_stack, FONode node) {}
    public void checkAbsolutePosAfterChildLayout(RenderingContext rc, AreaStack p_stack, FONode node) {}
    
	public boolean continueOnOverflow() {
		return false;
	}
	
	public InlineLevelNode placeNormally(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode prevAreaForSpacing, BlockOrInlineLevelNode node) {
		return null;
	}

	public FONode placeAbsolutely(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) {
		return placeNormally(rc, stack, spacing, null, node);
	}

	public void positionChildren(RenderingContext rc, AreaStack pc, Spacing spacing, BlockOrInlineLevelNode node) {
	}
	
	protected BlockLevelNode getContainingBlockLevelNode(AreaStack stack) {
		return stack.getBlockLevelNode();
	}

	protected void spaceTheLastLine(RenderingContext rc, AreaStack stack, FOBlock block) {
		if( !block.empty() ) {
			block.spaceoutAndCheckOverflow(rc, stack, true);
		}
	}

	/* (non-Javadoc) This function should be called just after a child is positioned,
	 * if the placer determines that the child is a block area.  If we are doing
	 * inline layout, the current FOLine is laid out (unless it is empty)
	 * Similarly, if the container can lay out blocks, the current LineArea
	 * is laid out (unless it is empty.). If the placed child is not a block, nothing
	 * will actually be done.
	 */
	protected void endCurrentLineIfChildIsBlockArea(RenderingContext rc, AreaStack stack, FONode node) {
		if( node instanceof FOBlock ) {
			if( !node.createsOutOfLineAreas() ) {
				if( !node.empty() ) {
					spaceTheLastLine(rc, stack, (FOBlock) node);
				}
				if( stack.peek() instanceof FOLine ) {
					stack.pop();
				}
			}
		}
	}
	
}
