/*
 * Describes the built-in Helvetica-BoldOblique font with the metrics of its published AFM file.
 * The widths table holds the advance width (thousandths of an em) of each code from
 * mincharCode to maxcharCode in WinAnsiEncoding, the /Encoding StandardFontCreator writes for
 * this font; text reaches it already translated (PCDATA.translateUnicodeCharsToAscii); 0 means
 * no glyph. The ascender and descender are the AFM ones; the descender is negative.
 */
package ibex4.fonts.generated;

public class HelveticaBoldOblique extends LogicalStandardFont {
	private static int mincharCode = 0x20;
	private static int maxcharCode = 0xff;
	/**
	 * Entry i is the width of code mincharCode + i.
	 */
	private static int[] widths = {
		278, 333, 474, 556, 556, 889, 722, 238, 333, 333, 389, 584, 278, 333, 278, 278,
		556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 333, 333, 584, 584, 584, 611,
		975, 722, 722, 722, 722, 667, 611, 778, 722, 278, 556, 722, 611, 833, 722, 778,
		667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 333, 278, 333, 584, 556,
		333, 556, 611, 556, 611, 556, 333, 611, 611, 278, 278, 556, 278, 889, 611, 611,
		611, 611, 389, 556, 333, 611, 556, 778, 556, 556, 500, 389, 280, 389, 584, 0,
		556, 0, 278, 556, 500, 1000, 556, 556, 333, 1000, 667, 333, 1000, 0, 611, 0,
		0, 278, 278, 500, 500, 350, 556, 1000, 333, 1000, 556, 333, 944, 0, 500, 667,
		278, 333, 556, 556, 556, 556, 280, 556, 333, 737, 370, 556, 584, 333, 737, 333,
		400, 584, 333, 333, 333, 611, 556, 278, 333, 333, 365, 556, 834, 834, 834, 611,
		722, 722, 722, 722, 722, 722, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
		722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
		556, 556, 556, 556, 556, 556, 889, 556, 556, 556, 556, 556, 278, 278, 278, 278,
		611, 611, 611, 611, 611, 611, 611, 584, 611, 611, 611, 611, 611, 556, 611, 556,
	};
	private static int ASCENDER = 718;
	private static int DESCENDER = -207;

	public int getAscender() {
		return ASCENDER;
	}
	public int getDescender() {
		return DESCENDER;
	}
	public HelveticaBoldOblique() {
		setUniqueName("HeBO");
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
		return "Helvetica-BoldOblique";
	}
	public String getWindowsName() {
		return "Helvetica-BoldOblique";
	}
	public boolean getSupportsCodePoint(int code_point) {
		return code_point >= mincharCode && code_point <= maxcharCode && widths[code_point - mincharCode] != 0;
	}
}
