/*
 * Collects the kerning subtables with their declared count.
 */
package ibex4.fonts.truetype.tables;

public class KerningTable {

	public int nTables;
	public KerningSubTable[] subTables;

}
