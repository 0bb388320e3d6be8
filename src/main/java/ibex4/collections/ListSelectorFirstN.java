/*
 * Admits the first n elements to a subset, then marks itself finished on the next element offered.
 */
package ibex4.collections;

public class ListSelectorFirstN extends ListSelector {
	int _n;
	boolean _finished;
	public ListSelectorFirstN(int n)
	{
		_n = n;
	}
	public boolean include_in_subset(Object test)
	{
		if(_n > 0)
		{
			_n--;
			return true;
		}
		else
		{
			_finished = true;
			return false;
		}
	}
	public boolean finished()
	{
		return _finished;
	}

}
