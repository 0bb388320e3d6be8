package ibex4.utils.helpers;

import ibex4.utils.DictionaryEntry;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ListHelper
{
	private ListHelper()
	{
	}

	/**
	*	Add all the elements in source list
	*	to the list addee.
	*/
	@SuppressWarnings("unchecked")
	public static void addAll(ArrayList addee, ArrayList source)
	{
    addee.addAll(source);
  }
	
	
	
	/**
	*	Add all the elements in source list
	*	to the list addee.
	*/
	@SuppressWarnings("unchecked")
	public static void addAll (Hashtable addee, Hashtable source)
	{
		Iterator entryitr = source.keySet ().iterator ();
		while (entryitr.hasNext ())
		{
			DictionaryEntry entry = new DictionaryEntry ();
			entry.Key = entryitr.next ();
			entry.Value = source.get (entry.Key);
			addee.put (entry.Key, entry.Value);
		}
	}

}
