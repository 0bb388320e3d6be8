/*
 * Base for visitors that track the ancestry of the node being visited. push and pop follow the
 * traversal: every object goes on the area stack, and FOTable objects also go on a second stack,
 * which lets subclasses find the innermost enclosing table. Calls must be balanced, since pop only
 * removes from the table stack when the popped object is an FOTable. getFinished returns false
 * unless a subclass overrides it.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOTable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;

import java.util.Stack;

public abstract class VisitorWithStack implements IVisitor
{
	protected AreaStackWithTableHeaderCounter _stack = new AreaStackWithTableHeaderCounter();
	private Stack _stack_of_tables = new Stack();

	public GenericList getImplStackCopy()
	{
		return _stack.getImplStackCopy();
	}

	protected ObjectWithAttributes peek()
	{
		return _stack.peek();
	}

	public void push(ObjectWithAttributes target)
	{
		_stack.push(target);
		if (target instanceof FOTable)
		{
			_stack_of_tables.push(target);
		}
	}

	public void pop()
	{
		Object popee = _stack.pop();
		if (popee instanceof FOTable)
		{
			_stack_of_tables.pop();
		}
	}

	public abstract void visit(ObjectWithAttributes target);

	public boolean getFinished()
	{
		return false;
	}
	
	protected FOTable getContainingTable()
	{
		if (this._stack_of_tables.size() == 0)
		{
			return null;
		}
		return (FOTable)_stack_of_tables.peek();
	}

	public abstract boolean getVisitFormattedElements();

	public abstract boolean getVisitInlineContent();
}
