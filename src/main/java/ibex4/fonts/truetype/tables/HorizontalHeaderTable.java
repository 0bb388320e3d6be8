/*
 * Holds the hhea ascender, descender and horizontal metrics count for later use.
 */
package ibex4.fonts.truetype.tables;

/**
 * An implementation of the TrueType font hhea table.
 */
public class HorizontalHeaderTable {

	public short ascender;
	public short descender;
	public int numberOfHMetrics;
}
