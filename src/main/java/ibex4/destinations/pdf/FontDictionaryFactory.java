/*
 * Builds a font resource dictionary that maps each used font's unique name to an indirect
 * reference to its physical font; a null or empty list gives an empty dictionary.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.interfaces.IHasReference;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.IPhysicalFont;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class FontDictionaryFactory
{
	public static PrimitiveDictionary make(
		final GenericList usedFonts,
		final RenderingContext rc)
	{
		PrimitiveDictionary fontDictionary = new PrimitiveDictionary();
		if (usedFonts==null || usedFonts.size()==0) return fontDictionary;

		Iterator logicalfontitr = usedFonts.iterator();
		while (logicalfontitr.hasNext())
		{
			ILogicalFont logicalfont = (ILogicalFont)logicalfontitr.next();

			// The rendering context must be a PDFRenderingContext, which resolves each logical
			// font to the physical font that gets written.
			PDFRenderingContext pdfrc = (PDFRenderingContext)rc;
			IPhysicalFont physical =
				pdfrc.getPhysicalFontFromLogicalFont(rc, logicalfont);
			// A number of 0 means the physical font has no object number yet, so it takes the next
			// one here, before the reference to it is built.
			if(physical.getNumber() == 0)
			{
				physical.setNumber(rc.getNext());
			}

			fontDictionary.addEntry(new Name(physical.getUniqueName()), new IndirectReference((IHasReference)physical));
		}
		return fontDictionary;
	}
}
