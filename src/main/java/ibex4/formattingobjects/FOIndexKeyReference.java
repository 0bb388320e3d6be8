/*
 * An index-key-reference node at block level that never splits. Its child-split query and its
 * post-layout alignment both throw RuntimeException, so any layout path that calls them fails on
 * this node.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public class FOIndexKeyReference extends BlockLevelNode
{
	public FOIndexKeyReference(RenderingContext rc)
	{
		super(rc);
	}
	
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		throw new RuntimeException("The method or operation is not implemented.");
	}

	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
	{
		throw new RuntimeException("The method or operation is not implemented.");
	}
	
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, ibex4.layout.Solution best, GenericList regionUnpositionedBlocks)
	{
		//never split
		return null;
	}
}
