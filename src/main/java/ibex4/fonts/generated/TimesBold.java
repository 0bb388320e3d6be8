/*
 * Describes the built-in Times-Bold font with the metrics of its published AFM file.
 * The widths table holds the advance width (thousandths of an em) of each code from
 * mincharCode to maxcharCode in WinAnsiEncoding, the /Encoding StandardFontCreator writes for
 * this font; text reaches it already translated (PCDATA.translateUnicodeCharsToAscii); 0 means
 * no glyph. The ascender and descender are the AFM ones; the descender is negative.
 */
package ibex4.fonts.generated;

public class TimesBold extends LogicalStandardFont {
	private static int mincharCode = 0x20;
	private static int maxcharCode = 0xff;
	/**
	 * Entry i is the width of code mincharCode + i.
	 */
	private static int[] widths = {
		250, 333, 555, 500, 500, 1000, 833, 278, 333, 333, 500, 570, 250, 333, 250, 278,
		500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 333, 333, 570, 570, 570, 500,
		930, 722, 667, 722, 722, 667, 611, 778, 778, 389, 500, 778, 667, 944, 722, 778,
		611, 778, 722, 556, 667, 722, 722, 1000, 722, 722, 667, 333, 278, 333, 581, 500,
		333, 500, 556, 444, 556, 444, 333, 500, 556, 278, 333, 556, 278, 833, 556, 500,
		556, 556, 444, 389, 333, 556, 500, 722, 500, 500, 444, 394, 220, 394, 520, 0,
		500, 0, 333, 500, 500, 1000, 500, 500, 333, 1000, 556, 333, 1000, 0, 667, 0,
		0, 333, 333, 500, 500, 350, 500, 1000, 333, 1000, 389, 333, 722, 0, 444, 722,
		250, 333, 500, 500, 500, 500, 220, 500, 333, 747, 300, 500, 570, 333, 747, 333,
		400, 570, 300, 300, 333, 556, 540, 250, 333, 300, 330, 500, 750, 750, 750, 500,
		722, 722, 722, 722, 722, 722, 1000, 722, 667, 667, 667, 667, 389, 389, 389, 389,
		722, 722, 778, 778, 778, 778, 778, 570, 778, 722, 722, 722, 722, 722, 611, 556,
		500, 500, 500, 500, 500, 500, 722, 444, 444, 444, 444, 444, 278, 278, 278, 278,
		500, 556, 500, 500, 500, 500, 500, 570, 500, 556, 556, 556, 556, 500, 556, 500,
	};
	private static int ASCENDER = 683;
	private static int DESCENDER = -217;

	public int getAscender() {
		return ASCENDER;
	}
	public int getDescender() {
		return DESCENDER;
	}
	public TimesBold() {
		setUniqueName("TiBo");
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
		return "Times-Bold";
	}
	public String getWindowsName() {
		return "Times-Bold";
	}
	public boolean getSupportsCodePoint(int code_point) {
		return code_point >= mincharCode && code_point <= maxcharCode && widths[code_point - mincharCode] != 0;
	}
}
