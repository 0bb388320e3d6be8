/*
 * Lets a container accept block-level nodes, which are added one at a time.
 */
package ibex4.interfaces;

import ibex4.formattingobjects.BlockLevelNode;

public interface IContainBlocks {
	void add(BlockLevelNode parent);
}
