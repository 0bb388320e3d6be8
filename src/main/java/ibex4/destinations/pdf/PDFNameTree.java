package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveFactory;
import ibex4.logical.DocumentBase;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

public class PDFNameTree extends PDFDictionary
{
	/**
	 * The destinations dictionary.
	 */
	private GenericMap _names;

	/**
	 * The array of name and reference pairs.
	 */
	private PrimitiveArrayExpandable pairs_;

	private DocumentBase document_;

	public PDFNameTree(DocumentBase doc)
	{
		super(0);
		document_ = doc;
	}

	public void makePDFObjects(RenderingContext rc, GenericList objs)
	{
		// Write out the GoTo destinations
		if (!GenericMap.empty(_names))
		{
			Iterator entryitr = _names.keySet().iterator();
			while (entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = _names.get(entry.Key);

				// Assign the link object some number if it does not already
				// have one. These will then also be written out as indirect
				// references
				String name = (String) entry.Key;
				PDFObject value = (PDFObject) entry.Value;

				value.setNumberIfZero(rc.getObjectNumberer());
				objs.push_back(new RenderedObject(rc, value));
			}
		}
		objs.push_back(new RenderedObject(rc, this));
	}

	/**
	 * Adds a name entry with an array containing a destination.
	 * 
	 * @param name
	 *            The destination name
	 * @param array
	 *            The primitive array with the name and options
	 */
	public void addEntry(String name, PrimitiveArrayExpandable array)
	{
		if (_names == null)
		{
			_names = new GenericMap();
		}
		PDFDictionary dict = new PDFDictionary();
		dict.addEntry(Names.D, array);
		_names.put(name, dict);
	}

	public void writeAsPDF(RenderingContext rc)
	{
		// Any values to set?
		if (_names != null)
		{
			if (pairs_ == null)
			{
				pairs_ = new PrimitiveArrayExpandable();
			}
			addEntry(Names.NAMES, pairs_);

			Iterator entryitr = new java.util.TreeSet(_names.keySet()).iterator();
			while (entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = _names.get(entry.Key);

				// Add each name followed by a reference to its dictionary
				String name = (String) entry.Key;
				PDFDictionary value = (PDFDictionary) entry.Value;

				pairs_.add(PrimitiveFactory.makeString(name,
					document_, this));
				pairs_.add(new IndirectReference(value));
			}
		}
		super.writeAsPDF(rc);
	}
}
