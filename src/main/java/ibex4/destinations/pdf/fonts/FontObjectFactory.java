package ibex4.destinations.pdf.fonts;

import ibex4.fonts.LogicalCompositeFont;
import ibex4.fonts.LogicalType1Font;
import ibex4.fonts.generated.LogicalStandardFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.renderer.RenderingContext;

/**
 * create a PDF font object from a Logical font object
 */
public class FontObjectFactory {

	
	/**
	 * 
	 * @param font to create
	 * @return a PDF font, or null if the font type is not supported
	 */
	public static PDFFont create(final RenderingContext rc, final ILogicalFontRO font) {
		if (font instanceof LogicalStandardFont)
			return new StandardFontCreator().create((LogicalStandardFont) font);
		if (font instanceof LogicalCompositeFont)
		if (rc.Settings.EmbedTrueTypeFonts) {
			return new CompositeFontCreator().create(rc, (LogicalCompositeFont) font);
		} else {
			return new CompositeFontCreator().create(rc, (LogicalCompositeFont) font);
		}
		if (font instanceof LogicalType1Font)
			return new Type1FontCreator().create((LogicalType1Font) font);
		return null;
	}
}
