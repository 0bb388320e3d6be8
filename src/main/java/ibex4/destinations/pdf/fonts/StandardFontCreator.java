/*
 * Builds a Type1 PDF font dictionary for a logical standard font, filling its Type, Subtype,
 * BaseFont and Name entries and, for most fonts, an Encoding entry.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.fonts.generated.LogicalStandardFont;

public class StandardFontCreator extends FontCreator {

	public PDFFont create(LogicalStandardFont font) {
		PDFFont pdfFont=new StandardFont(font);
		pdfFont.addEntry(Names.TYPE,Names.FONT);
		pdfFont.addEntry(Names.SUBTYPE,Names.TYPE1);
		pdfFont.addEntry(Names.NAME_BASEFONT,new Name(font.getBaseFont()));
		pdfFont.addEntry(Names.NAME,new Name(font.getUniqueName()));
		String name=pdfFont.getBaseFont();
		/*
		 * Any font except the symbol fonts will add an encoding entry of WinAnsiEncoding
		 */
		if (name!=null) {
			name=name.toLowerCase();
			// The match is case-insensitive, so Symbol and ZapfDingbats get no WinAnsiEncoding
			// entry; a null base font also gets no Encoding entry.
			if (!("zapfdingbats".equals(name) ||
			      "symbol".equals(name)))
				pdfFont.addEntry(Names.ENCODING,Names.WINANSIENCODING);
		}
		
		return pdfFont;
	}
}
