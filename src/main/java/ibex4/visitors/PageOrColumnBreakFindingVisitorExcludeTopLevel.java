package ibex4.visitors;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.logical.ObjectWithAttributes;
import ibex4.utils.object;

public class PageOrColumnBreakFindingVisitorExcludeTopLevel extends VisitorWithStack
{
	private int _type_of_break_found = 0;
	private boolean _at_top_of_page;
	private boolean _at_top_of_column;
	private ObjectWithAttributes _base_object;

	/**
	 * Initializes a new instance of the <see cref="T:PageOrColumnBreakFindingVisitorExcludeTopLevel"/> class.
	 * @param base_object The base object.
	 * @param top_of_page if set to <c>true</c> [top of page].
	 * @param at_top_of_column if set to <c>true</c> [at top of column].
	 */
	public PageOrColumnBreakFindingVisitorExcludeTopLevel(ObjectWithAttributes base_object, boolean top_of_page, boolean at_top_of_column)
	{
		_at_top_of_page = top_of_page;
		_base_object = base_object;
		_at_top_of_column = at_top_of_column;
	}

	public boolean getVisitFormattedElements()
	{
		return true;
	}

	public boolean getVisitInlineContent()
	{
		return false;
	}

	public void visit(ObjectWithAttributes area)
	{
		if (object.ReferenceEquals(_base_object, area))
		{
			return;
		}
		if (area instanceof BlockLevelNode)
		{
			int break_after = area.getPageOrColumnBreakAfter();
			if (break_after != 0)
			{
				if (break_after == 1)
				{
					this._type_of_break_found = 1;
				}
				else
				{
					this._type_of_break_found = 3;
				}
				return;
			}
			int break_before = area.getPageOrColumnBreakBefore();
			if (!_at_top_of_page)
			{
				if (!_at_top_of_column && (break_before == 1))
				{
					this._type_of_break_found = 1;
				}
				if (break_before == 2)
				{
					this._type_of_break_found = 2;
				}
				else
				{
					int page_no = area.getRC().getPageNumberPhysical();
					boolean even = false;
					if (page_no % 2 == 0)
					{
						even = true;
					}
					if (break_before == 4)
					{
						if (!even)
						{
							this._type_of_break_found = 2;
						}
					}
					if (break_before == 5)
					{
						if (even)
						{
							this._type_of_break_found = 2;
						}
					}
				}
			}
		}
	}
	
	public void pop()
	{
		ObjectWithAttributes top = this.peek();
		if (top != null)
		{
			if (top.allocation_block_progression_dimension > 0)
			{
				_at_top_of_page = false;
				_at_top_of_column = false;
			}
		}
		super.pop();
	}

	/**
	 * Gets the valid break indicated on the style, if found.
	 * @return The type of break found, or 0 if none was found.
	 */
	public int getBreak()
	{
		return _type_of_break_found;
	}

	/**
	 * Gets a value indicating whether an indicated break was found.
	 * @return <c>true</c> if finished; otherwise, <c>false</c>.
	 */
	public boolean getFinished()
	{
		return _type_of_break_found != 0;
	}
}
