/*
 * Static-content node that keeps its block-level children in order; empty reports true when it has
 * none.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.interfaces.AnObjectWhichDoesNotCreateAreas;
import ibex4.interfaces.IContainBlocks;
import ibex4.renderer.RenderingContext;

public class  FOStaticContent extends AbstractFlowOrStaticContent implements IContainBlocks , AnObjectWhichDoesNotCreateAreas
{
	public boolean empty() {
		return _children == null || _children.empty();
	}

	public void add(BlockLevelNode child)
	{
		_children.push_back(child);
	}
	public GenericList getChildren()
	{
		return _children;
	}
	public boolean getCanContainBlockLevelChildren()
	{
		return true;
	}
	public FOStaticContent(RenderingContext context)
	{
		super(context);
	}
	private GenericList _children = new GenericList();
}
