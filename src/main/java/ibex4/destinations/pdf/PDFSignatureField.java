/*
 * Builds a signature-field widget annotation dictionary entirely in the constructor. Its default
 * appearance string uses the given font's unique name.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.renderer.RenderingContext;

public class PDFSignatureField extends PDFDictionary
{
	public static final String UNIQUE_NAME = "sig-field-name";

	public PDFSignatureField(RenderingContext rc, ILogicalFontRO defaultFont)
	{
		super();
		// In PDF annotation flags, the value 4 is the Print bit.
		addEntry(Names.F, new PrimitiveInteger(4));
		addEntry(Names.TYPE, Names.ANNOT);
		addEntry(Names.FT, Names.SIG);
		addEntry(Names.SUBTYPE, Names.WIDGET);
		addEntry(Names.T, new PrimitiveString(this, UNIQUE_NAME));
		String fontName = defaultFont.getUniqueName();
		// In the DA string, a font size of 0 in Tf asks the viewer to auto-size the text, and 0 g
		// sets a black fill.
		addEntry(Names.DA, new PrimitiveString(this, "/" + fontName
			+ " 0 Tf 0 g"));
		addEntry(Names.MK, new PrimitiveDictionary());
		// The widget rectangle is fixed, given in default user space as lower-left x, lower-left
		// y, upper-right x, upper-right y.
		float[] rect =
		{ 175.1552F, 682.5193F, 290.6831F, 708.6063F };
		addEntry(Names.RECT, new PrimitiveArrayOfFloats(rect));
	}
}
