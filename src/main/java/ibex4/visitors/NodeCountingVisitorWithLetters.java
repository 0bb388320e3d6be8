package ibex4.visitors;

import ibex4.formattingobjects.PCDATA;
import ibex4.logical.ObjectWithAttributes;

/**
 * <p/>
 * Counts nodes, counting each child of a non-empty PCDATA block as one.
 * Stops when the limit has been reached.
 */
public class NodeCountingVisitorWithLetters extends VisitorWithStack
{
	private int _max_to_count;
	private int _count;

	/**
	 * Initializes a new instance of the <see cref="T:NodeCountingVisitorWithLetters"/> class.
	 * @param max_to_count The number of nodes after which to stop visiting.
	 */
	public NodeCountingVisitorWithLetters(int max_to_count)
	{
		_max_to_count = max_to_count;
	}

	public boolean getVisitFormattedElements()
	{
		return false;
	}

	public boolean getVisitInlineContent()
	{
		return false;
	}

	public void visit(ObjectWithAttributes area)
	{
		if (area instanceof PCDATA)
		{
			PCDATA pcdata = (PCDATA)area;
			if (!pcdata.empty())
			{
				this._count += ((PCDATA)area).getChildren().size();
			}
		}
		else
		{
			this._count++;
		}
	}

	/**
	 * Gets the number of elements visited.
	 * @return The element count.
	 */
	public int getCount()
	{
		return _count;
	}

	/**
	 * Resets the count to zero.
	 */
	public void reset()
	{
		this._count = 0;
	}

	/**
	 * Gets a value indicating whether the max element count has been reached.
	 * @return <c>true</c> if finished; otherwise, <c>false</c>.
	 */
	public boolean getFinished()
	{
		return _count >= _max_to_count;
	}
}
