/*
 * Writes its text like a string primitive: it converts the text to letters with the fallback font,
 * escapes it, and then turns escaped backslash-n sequences into carriage-return escapes.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.Run;
import ibex4.renderer.RenderingContext;

public class PrimitiveDefaultValueString extends PrimitiveString
{
	public PrimitiveDefaultValueString(PDFObject container, String text)
	{
		super(container, text);
	}

	/* inherited */
	public void writeAsPDF(RenderingContext rc)
	{
		if (_contents != null)
		{
			//  in here get the glyph names in there.
			short font_handle = rc.getFallbackFontHandle();
			Run textObject = new Run(12.0f, font_handle, 0L);
			GenericList letters = textObject.convertStringToLetters(rc, _contents, font_handle);

			ibex4.utils.StringBuilder escaped = textObject.escapeTextInPlace(rc, letters);
			// The Java literal matches backslash, backslash, n, which is how a literal "\n" in the
			// text appears after escaping; it is replaced by the escape \r.
			escaped.Replace("\\\\n", "\\r");//for a CR

			rc.writePotentiallyEncryptedString(getContainingObject(), escaped);
		}
	}
}
