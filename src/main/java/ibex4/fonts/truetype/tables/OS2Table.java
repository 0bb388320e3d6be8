/*
 * Holds OS/2 embedding and script metrics values.
 */
package ibex4.fonts.truetype.tables;

public class OS2Table {

	public boolean embeddable;
	public int yStrikeoutSize;
	public int yStrikeoutPosition;
	public int ySuperscriptYOffset;
	public int ySubscriptYOffset;
}
