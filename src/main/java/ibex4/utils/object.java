package ibex4.utils;

/** emulation of c#'s object class */
public class object
{
	private object()  {}

	public final static boolean ReferenceEquals(Object o1, Object o2)
	{
		return o1 == o2;
	}
}
