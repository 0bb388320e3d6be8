/*
 * Base of the built-in PDF fonts (Times, Helvetica, Courier, Symbol, ZapfDingbats), which are
 * never embedded and are written with an 8-bit encoding, so they are not Unicode fonts. Each
 * subclass supplies its widths, names, ascender and descender; the decoration metrics here are in
 * thousandths of an em, like the widths. The AFM files of all these fonts give the same
 * UnderlinePosition (-100) and UnderlineThickness (50); the strikeout, superscript and subscript
 * positions, which the AFM files do not give, are derived from the subclass's ascender and
 * descender.
 */
package ibex4.fonts.generated;

import ibex4.fonts.LogicalType1FontBase;

public abstract class LogicalStandardFont extends LogicalType1FontBase {
	private static final int UNDERLINE_POSITION = -100;
	private static final int UNDERLINE_THICKNESS = 50;

	public boolean getIsUnicode() {
		return false;
	}
	public int getUnderlineThickness() {
		return UNDERLINE_THICKNESS;
	}
	/**
	 * Negative: the underline lies below the baseline.
	 */
	public int getUnderlineOffset() {
		return UNDERLINE_POSITION;
	}
	/**
	 * Run uses this value as the thickness of the overline, so it matches the underline.
	 */
	public int getOverlineOffset() {
		return UNDERLINE_THICKNESS;
	}
	public int getStrikeoutThickness() {
		return UNDERLINE_THICKNESS;
	}
	/**
	 * Above the baseline, at about half the x-height.
	 */
	public int getStrikeoutOffset() {
		return getAscender() * 3 / 8;
	}
	/**
	 * Raise of superscripts above the baseline.
	 */
	public int getSuperscriptOffset() {
		return getAscender() * 2 / 3;
	}
	/**
	 * Drop of subscripts below the baseline, as a positive number.
	 */
	public int getSubscriptOffset() {
		return Math.abs(getDescender()) * 2 / 3;
	}
}
