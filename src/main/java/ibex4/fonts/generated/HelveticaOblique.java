/*
 * Describes the built-in Helvetica-Oblique font with the metrics of its published AFM file.
 * The widths table holds the advance width (thousandths of an em) of each code from
 * mincharCode to maxcharCode in WinAnsiEncoding, the /Encoding StandardFontCreator writes for
 * this font; text reaches it already translated (PCDATA.translateUnicodeCharsToAscii); 0 means
 * no glyph. The ascender and descender are the AFM ones; the descender is negative.
 */
package ibex4.fonts.generated;

public class HelveticaOblique extends LogicalStandardFont {
	private static int mincharCode = 0x20;
	private static int maxcharCode = 0xff;
	/**
	 * Entry i is the width of code mincharCode + i.
	 */
	private static int[] widths = {
		278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
		556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556,
		1015, 667, 667, 722, 722, 667, 611, 778, 722, 278, 500, 667, 556, 833, 722, 778,
		667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
		333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
		556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 334, 260, 334, 584, 0,
		556, 0, 222, 556, 333, 1000, 556, 556, 333, 1000, 667, 333, 1000, 0, 611, 0,
		0, 222, 222, 333, 333, 350, 556, 1000, 333, 1000, 500, 333, 944, 0, 500, 667,
		278, 333, 556, 556, 556, 556, 260, 556, 333, 737, 370, 556, 584, 333, 737, 333,
		400, 584, 333, 333, 333, 556, 537, 278, 333, 333, 365, 556, 834, 834, 834, 611,
		667, 667, 667, 667, 667, 667, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
		722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
		556, 556, 556, 556, 556, 556, 889, 500, 556, 556, 556, 556, 278, 278, 278, 278,
		556, 556, 556, 556, 556, 556, 556, 584, 611, 556, 556, 556, 556, 500, 556, 500,
	};
	private static int ASCENDER = 718;
	private static int DESCENDER = -207;

	public int getAscender() {
		return ASCENDER;
	}
	public int getDescender() {
		return DESCENDER;
	}
	public HelveticaOblique() {
		setUniqueName("HeOb");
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
		return "Helvetica-Oblique";
	}
	public String getWindowsName() {
		return "Helvetica-Oblique";
	}
	public boolean getSupportsCodePoint(int code_point) {
		return code_point >= mincharCode && code_point <= maxcharCode && widths[code_point - mincharCode] != 0;
	}
}
