/*
 * Read-only view of a logical font. It covers the source file and several names, and metrics such
 * as ascender, descender, and underline, overline, strikeout and script offsets. It also gives
 * glyph widths over a character range, pair kerning, and code point support.
 */
package ibex4.interfaces;

public interface ILogicalFontRO {
	String getSourceFileName();

	boolean getWritten();

	int getAscender();

	int getDescender();

	boolean isBuiltIn();

	int getWidthOf(int startChar, int endChar, float multiplybyfontsize);

	boolean getSupportsCodePoint(int chr);

	String getUniqueName();

	int getKerningX(int left, int right);

	String getBaseFont();

	boolean getIsUnicode();

	String getWindowsName();

	int getUnderlineThickness();

	int getUnderlineOffset();

	int getOverlineOffset();

	int getStrikeoutThickness();

	int getStrikeoutOffset();

	int getSuperscriptOffset();

	int getSubscriptOffset();
}
