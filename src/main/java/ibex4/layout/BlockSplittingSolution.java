/*
 * Vertical-children split solution for blocks that only forwards the split element.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class BlockSplittingSolution extends VerticalChildrenSolution {

	public BlockSplittingSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}
	
}
