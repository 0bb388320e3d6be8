/*
 * Visitor over attribute-bearing objects. It uses push and pop around nesting, has a finished
 * flag, and has switches for visiting formatted elements and inline content.
 */
package ibex4.interfaces;

import ibex4.logical.ObjectWithAttributes;

public interface IVisitor{
	public void visit(ObjectWithAttributes o);
	
	public void push(ObjectWithAttributes o);
	
	public void pop();
	
	public boolean getFinished();

	public boolean getVisitFormattedElements();
	
	public boolean getVisitInlineContent(); 
	

}
