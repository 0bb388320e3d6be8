package ibex4.collections;

/** callback used by GenericList.count */
public abstract class ListCounter 
{
	public boolean include_in_total(Object test)
	{
		return true;
	}
	/** returning true stops counting after this item */
	public boolean break_out(Object test)
	{
		return false;
	}
}
