package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.FontDictionaryFactory;
import ibex4.destinations.pdf.ListOfWritables;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.interfaces.IEnumerateUsedFonts;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.interfaces.IPhysicalFont;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

/** UsedFontCollection represents the set of fonts used by an XSL:FO document or subdocument. */
public class UsedFontCollection
{
	private GenericMap _fonts = new GenericMap();

	/**
	 * Add the font(s) used by each of the given objects to the list of used fonts.
	 * @param writables - the set of objects to be crawled
	 */
	public void addFontsUsedByObjects(RenderingContext rc, ListOfWritables writables)
	{
		if (null == writables || writables.size() == 0)
		{
			return;
		}

		Iterator objitr=writables.iterator();
		while(objitr.hasNext())
		{
			Object obj=objitr.next();

			addFontsUsedByObject(rc, obj);
		}
	}

	public void addFontsUsedByObject (RenderingContext rc, Object obj)
	{
		if (null == obj)
		{
			return;
		}

		if (obj instanceof IEnumerateUsedFonts)
		{
			IEnumerateUsedFonts itf=(IEnumerateUsedFonts)obj;

			itf.getFonts(rc, _fonts);
		}
	}

	public boolean isEmpty ()
	{
		return _fonts.size() == 0;
	}

	/** Format the list of fonts in such a manner that they can be used in a PDF file. */
	public PrimitiveDictionary makeDictionary(RenderingContext rc)
	{
		GenericList list=new GenericList();

		Iterator entryitr=_fonts.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry=new DictionaryEntry();
			entry.Key=entryitr.next();
			entry.Value=_fonts.get(entry.Key);

			list.push_back(entry.Key);
		}

		return FontDictionaryFactory.make (  list, rc );
	}

	/**
	 * Adds the physical font of each used font to the catalog.
	 */
	public void writeUnwrittenFontsToObjectList(RenderingContext rc)
	{
		Iterator entryitr=_fonts.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry=new DictionaryEntry();
			entry.Key=entryitr.next();
			entry.Value=_fonts.get(entry.Key);

			ILogicalFont logicalfont=(ILogicalFont)entry.Value;

			PDFRenderingContext pdfrc = (PDFRenderingContext) rc;
			IPhysicalFont physical=pdfrc.getPhysicalFontFromLogicalFont(rc, logicalfont);

			rc.getCatalog().addFont(physical);
		}
	}

	public int size()
	{
		return _fonts.size();
	}

	public void addFont(ILogicalFont f)
	{
		_fonts.put(f,f);
	}

	public void addFont(ILogicalFontRO f)
	{
		_fonts.put(f,f);
	}

	public GenericMap getMap()
	{
		return _fonts;
	}

}
