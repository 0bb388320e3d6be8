package ibex4.destinations.pdf.primitives;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.Run;
import ibex4.renderer.RenderingContext;

/*
 * A PrimitiveString - if encrypted, will go through the encryption routines.
 */
public class PrimitiveString extends Primitive
{

	protected ibex4.utils.StringBuilder _contents;

	/**
	 * Creates a PrimitiveString object
	 * @param container The containing PDFObject
	 * @param text The text to use for the String
	 */
	public PrimitiveString(PDFObject container, String text)
	{
		super(container);
		_contents = new ibex4.utils.StringBuilder(text);
	}

	/*inherited*/
	public void writeAsPDF(RenderingContext rc)
	{
		if (_contents != null)
		{
			// an encrypted string is written in hex, so it takes the text unescaped
			if (rc.getEncryptor() != null)
			{
				rc.writePotentiallyEncryptedString(getContainingObject(), _contents);
				return;
			}
			//  in here get the glyph names in there.
			short font_handle = rc.getFallbackFontHandle();
			Run textObject = new Run(12.0f, font_handle, 0L);
			GenericList letters = textObject.convertStringToLetters(rc, _contents, font_handle);

			ibex4.utils.StringBuilder escaped = textObject.escapeTextInPlace(rc, letters);

			rc.writePotentiallyEncryptedString(getContainingObject(), escaped);
		}
	}
}
