/*
 * Vertical-children split solution for blocks with block children; forwards the split element
 * only.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class BlockWithBlockChildrenSplittingSolution extends VerticalChildrenSolution {

	public BlockWithBlockChildrenSplittingSolution(
			ObjectWithAttributes splitee) {
		super(splitee);
	}	
}
