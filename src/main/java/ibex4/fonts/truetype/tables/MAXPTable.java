/*
 * Holds the glyph count from the maxp table.
 */
package ibex4.fonts.truetype.tables;

public class MAXPTable {
	public int  numberOfGlyphs;
}
