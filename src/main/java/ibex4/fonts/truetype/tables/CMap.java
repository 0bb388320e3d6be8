/*
 * Holds the header of a TrueType cmap table, its offset and subtable count, plus the parsed
 * encoding records, and renders them as text for diagnostics.
 */
package ibex4.fonts.truetype.tables;

public class CMap {
	public int offset;
	public int nTables;
	public CMapEncoding[] encodings;

	/**
	 * retrieves a simple string representation of the cmap.
	 *
	 * @return a <code>String</code> value
	 */
	public String toString() {
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		buff.append("CMap offset=").append(offset).
				append(" nTables=").append(nTables).append("\n");
		// encodings may be null, and then only the header line is printed. Otherwise the array
		// must hold at least nTables non-null entries.
		for (int i = 0; encodings != null && i < nTables; i++) {
			buff.append(encodings[i].toString());
		}
		return buff.toString();
	}
}
