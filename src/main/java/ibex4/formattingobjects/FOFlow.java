/*
 * A flow node that creates no areas itself. A caller records whether children were found, and
 * empty() returns the inverse of that flag instead of looking at the child list.
 */
package ibex4.formattingobjects;

import ibex4.interfaces.AnObjectWhichDoesNotCreateAreas;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.renderer.RenderingContext;

public class FOFlow extends ibex4.formattingobjects.AbstractFlowOrStaticContent implements AnObjectWhichDoesNotCreateAreas, IVisitable
{
	public FOFlow(RenderingContext rc)
	{
		super(rc);
	}
	
	private boolean _anyChildren;
	public void setChildrenFound(boolean b)
	{
		_anyChildren = b;
	}
	public boolean hasAnyChildren() { return _anyChildren; }
	
	public String getDescriptionForErrorMessages() { return "flow"; }
	
	/**
	 * Push comes before visit and pop after it, so the visitor has this flow as its current
	 * container while visiting it.
	 */
	public void accept(IVisitor visitor)
	{
		visitor.push(this);
		visitor.visit(this);
		visitor.pop();

	}
	public boolean empty() { return !hasAnyChildren(); }

}
