package ibex4.collections;

/** class to create subset of GenericList */
public abstract class  ListSelector
{
	public boolean include_in_subset(Object test)
	{
		return true;
	}
	public boolean finished()
	{
		return false;
	}
}
