/*
 * Holds one family's database entries by style; any may be null.
 */
package ibex4.fontdatabase;

public class FontList
{
	public FontDatabaseEntry roman;
	public FontDatabaseEntry bold;
	public FontDatabaseEntry italic;
	public FontDatabaseEntry bolditalic;
}
