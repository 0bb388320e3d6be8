/*
 * Describes the built-in Symbol font with the metrics of its published AFM file. The widths
 * table holds the advance width (thousandths of an em) of each code from mincharCode to
 * maxcharCode in the font's own encoding, which StandardFontCreator leaves in place for Symbol,
 * so 'a' (0x61) is alpha; 0 means no glyph. The AFM gives no Ascender or Descender, so these are
 * the extent of the Greek letters (0x41..0x5a, 0x61..0x7a); the descender is negative.
 */
package ibex4.fonts.generated;

public class Symbol extends LogicalStandardFont {
	private static int mincharCode = 0x20;
	private static int maxcharCode = 0xfe;
	/**
	 * Entry i is the width of code mincharCode + i.
	 */
	private static int[] widths = {
		250, 333, 713, 500, 549, 833, 778, 439, 333, 333, 500, 549, 250, 549, 250, 278,
		500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 278, 278, 549, 549, 549, 444,
		549, 722, 667, 722, 612, 611, 763, 603, 722, 333, 631, 722, 686, 889, 722, 722,
		768, 741, 556, 592, 611, 690, 439, 768, 645, 795, 611, 333, 863, 333, 658, 500,
		500, 631, 549, 549, 494, 439, 521, 411, 603, 329, 603, 549, 549, 576, 521, 549,
		549, 521, 549, 603, 439, 576, 713, 686, 493, 686, 494, 480, 200, 480, 549, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		750, 620, 247, 549, 167, 713, 500, 753, 753, 753, 753, 1042, 987, 603, 987, 603,
		400, 549, 411, 549, 549, 713, 494, 460, 549, 549, 549, 549, 1000, 603, 1000, 658,
		823, 686, 795, 987, 768, 768, 823, 768, 768, 713, 713, 713, 713, 713, 713, 713,
		768, 713, 790, 790, 890, 823, 549, 250, 713, 603, 603, 1042, 987, 603, 987, 603,
		494, 329, 790, 790, 786, 713, 384, 384, 384, 384, 384, 384, 494, 494, 494, 494,
		0, 329, 274, 686, 686, 686, 384, 384, 384, 384, 384, 384, 494, 494, 494,
	};
	private static int ASCENDER = 766;
	private static int DESCENDER = -233;

	public int getAscender() {
		return ASCENDER;
	}
	public int getDescender() {
		return DESCENDER;
	}
	public Symbol() {
		setUniqueName("Symb");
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
		return "Symbol";
	}
	public String getWindowsName() {
		return "Symbol";
	}
	public boolean getSupportsCodePoint(int code_point) {
		return code_point >= mincharCode && code_point <= maxcharCode && widths[code_point - mincharCode] != 0;
	}
}
