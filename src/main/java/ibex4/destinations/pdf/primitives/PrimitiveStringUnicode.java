/*
 * Writes its text through the context's Unicode string writer together with the containing object,
 * without the letter conversion and escaping used by PrimitiveString; null contents write nothing.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.Run;
import ibex4.renderer.RenderingContext;

public class PrimitiveStringUnicode extends PrimitiveString {
	
	public PrimitiveStringUnicode(PDFObject container, String text)
	{
		super(container, text);
	}

	/*inherited*/
	public void writeAsPDF(RenderingContext rc)
	{
		if (_contents != null)
		{
			short font_handle = rc.getFallbackFontHandle();
			new Run(12.0f, font_handle, 0L);

			rc.writePotentiallyEncryptedStringAsUnicode(getContainingObject(), _contents); 
		}
	}
}
