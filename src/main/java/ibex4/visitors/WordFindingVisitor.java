/*
 * Searches a traversal for one object, matched by reference identity. It visits inline content but
 * not formatted elements. On a match it stores a copy of the ancestor stack and reports finished,
 * so the traversal can stop.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;
import ibex4.utils.TypeHelper;

public class WordFindingVisitor extends VisitorWithStack
{
	private ObjectWithAttributes _target;
	private boolean _found;
	private GenericList _found_stack = new GenericList();

	public WordFindingVisitor(ObjectWithAttributes target)
	{
		this._target = target;
	}

	public boolean getFound()
	{
		return _found;
	}

	public boolean getVisitFormattedElements()
	{
		return false;
	}

	public boolean getVisitInlineContent()
	{
		return true;
	}

	public void visit(ObjectWithAttributes target)
	{
		if (TypeHelper.ReferenceEquals(target, this._target))
		{
			// Captures the stack as it stands at the match; if nothing matches, getFoundStack
			// returns the empty list created with the visitor.
			this._found_stack = this.getImplStackCopy();
			this._found = true;
		}
	}

	/**
	 * Gets the found stack, if a node was found.
	 */
	public GenericList getFoundStack()
	{
		return _found_stack;
	}

	/**
	 * Stops visiting if the object has been found.
	 */
	public boolean getFinished()
	{
		return _found;
	}
}
