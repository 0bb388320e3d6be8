/*
 * TreeMap whose int helpers box keys to Integer, so entries iterate in ascending numeric key
 * order.
 */
package ibex4.collections;

import java.util.TreeMap;

public class IbexSortedList extends TreeMap
{
	public IbexSortedList() {
		super();
	}
	public void put(int key,Object value)
	{
		super.put(new Integer(key), value);
	}
	public void add(int key,Object value)
	{
		super.put(new Integer(key), value);
	}
	public Object get(int key)
	{
		return super.get(new Integer(key));
	}
	public boolean containsKey(int value)
	{
		// Resolves to TreeMap.containsKey(Object), not back to this method.
		return containsKey(new Integer(value));
	}
	public static boolean empty(IbexSortedList other) {
		return other ==null || other.size()==0;
	}
	
}
