/*
 * Describes the built-in Courier-BoldOblique font with the metrics of its published AFM file.
 * The widths table holds the advance width (thousandths of an em) of each code from
 * mincharCode to maxcharCode in WinAnsiEncoding, the /Encoding StandardFontCreator writes for
 * this font; text reaches it already translated (PCDATA.translateUnicodeCharsToAscii); 0 means
 * no glyph. The ascender and descender are the AFM ones; the descender is negative.
 */
package ibex4.fonts.generated;

public class CourierBoldOblique extends LogicalStandardFont {
	private static int mincharCode = 0x20;
	private static int maxcharCode = 0xff;
	/**
	 * Entry i is the width of code mincharCode + i.
	 */
	private static int[] widths = {
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 0,
		600, 0, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 0, 600, 0,
		0, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 0, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
		600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600, 600,
	};
	private static int ASCENDER = 629;
	private static int DESCENDER = -157;

	public int getAscender() {
		return ASCENDER;
	}
	public int getDescender() {
		return DESCENDER;
	}
	public CourierBoldOblique() {
		setUniqueName("CoBO");
	}
	/**
	 * glyphIndex is ignored; lookup is by character code only. Codes outside the table return 0.
	 */
	public int getWidthOf(int ch, int glyphIndex, float size) {
		if (ch >= mincharCode && ch <= maxcharCode)
			return (int) (widths[ch - mincharCode] * size);

		return 0;
	}
	public String getBaseFont() {
		return "Courier-BoldOblique";
	}
	public String getWindowsName() {
		return "Courier-BoldOblique";
	}
	public boolean getSupportsCodePoint(int code_point) {
		return code_point >= mincharCode && code_point <= maxcharCode && widths[code_point - mincharCode] != 0;
	}
}
