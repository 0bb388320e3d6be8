package ibex4.destinations.pdf;

import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.Primitive;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

/**
 * The PDF dictionary class.
 */
public class PDFDictionary extends PDFObject implements Cloneable
{
	protected GenericMap /* <Name, IWriteableAsPDF> */_map = new GenericMap();

	public PDFDictionary()
	{
		super(0);
	}

	/**
	 * The PDF dictionary class constructor.
	 * 
	 * @param number
	 *            The object number
	 */
	public PDFDictionary(int number)
	{
		super(number);
	}

	/**
	 * Adds an entry in the dictionary with the key and value.
	 * 
	 * @param key
	 *            The key for the entry
	 * @param obj
	 *            The item's value
	 */
	public PDFDictionary addEntry(Name key, PDFObject obj)
	{
		_map.put(key, obj);
		return this;
	}

	/**
	 * Checks to see if the dictionary contains the name as a key
	 */
	public boolean contains(Name key)
	{
		return _map.containsKey(key);
	}

	/**
	 * Adds an entry in the dictionary with the key and value.
	 * 
	 * @param key
	 *            The key for the entry
	 * @param obj
	 *            The item's value
	 */
	public PDFDictionary addEntry(Name key, Primitive obj)
	{
		if (key != null && obj != null)
		{
			_map.put(key, obj);
		}

		return this;
	}

	/**
	 * Adds an entry in the dictionary with the key and value.
	 * 
	 * @param key
	 *            The key for the entry
	 * @param obj
	 *            The item's value
	 */
	public void addEntry(Name key, IndirectReference obj)
	{
		if (key != null && obj != null)
		{
			_map.put(key, obj);
		}
	}

	/**
	 * Writes out the key/value pairs of the map, skipping entries with a null
	 * key or value.
	 * 
	 * @param rc
	 *            The rendering context
	 */
	protected void writeOutTheEntriesInTheMap(RenderingContext rc)
	{
		// Iterate onto the values
		Iterator entryitr = _map.keySet().iterator();
		while (entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _map.get(entry.Key);

			// Write out the key/value pairs
			IWriteableAsPDF key = (IWriteableAsPDF) entry.Key;
			IWriteableAsPDF value = (IWriteableAsPDF) entry.Value;

			if (key != null && value != null)
			{
				key.writeAsPDF(rc);
				rc.space();

				value.writeAsPDF(rc);
				rc.cr();
			}
		}
	}

	/**
	 * Write out the map in PDF format.
	 * 
	 * @param rc
	 *            The rendering context
	 */
	public void writeAsPDF(RenderingContext rc)
	{
		rc.openObject(getNumber());

		rc.startMap();
		writeOutTheEntriesInTheMap(rc);
		rc.endMap();

		rc.closeObject();
	}

	/**
	 * Simply copies the other dictionaries content into this one. Any objects
	 * which already exist with the same name will be replaced with the new
	 * instances.
	 */
	public void addAll(PDFDictionary other)
	{
		GenericMap otherHashtable = other._map;

		// Iterate onto the values
		Iterator entryitr = otherHashtable.keySet().iterator();
		while (entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = otherHashtable.get(entry.Key);
			_map.put(entry.Key, entry.Value);
		}
	}

	@Override
	public Object clone()
	{
		PDFDictionary clone = (PDFDictionary) super.clone();
		clone._map = new GenericMap(_map);
		return clone;
	}

	/**
	 * Disposes of any managed objects.
	 */
	@Override
	public void freeSpace()
	{
		_map.clear();
		super.freeSpace();
	}
}
