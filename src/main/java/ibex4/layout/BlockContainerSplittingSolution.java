/*
 * Block-container split solution that only forwards the split element upward.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class BlockContainerSplittingSolution extends BlockSplittingSolution {

	public BlockContainerSplittingSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}	
}
