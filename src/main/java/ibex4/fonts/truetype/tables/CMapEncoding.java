/*
 * Records one cmap encoding record: the platform and encoding IDs plus its offset, kept both
 * relative and absolute. The FORMAT constants name the cmap subtable format numbers 0, 4 and 12.
 */
package ibex4.fonts.truetype.tables;

public class CMapEncoding {
	public static final int FORMAT0_APPLE = 0;
	public static final int FORMAT4 = 4;
	public static final int FORMAT12 = 12;
	public int platformID;
	public int encodingID;
	public int relativeOffset;
	public int absoluteOffset;

	/**
	 * retrieves a simple string representation of the cmap encoding.
	 *
	 * @return a <code>String</code> value
	 */
	public String toString() {
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		// Only absoluteOffset is printed; relativeOffset does not appear in the text.
		buff.append("CMapEncoding absoluteOffset=").append(absoluteOffset).
				append(" platform=").append(platformID).
				append(" encodingID=").append(encodingID).
				append("\n");
		return buff.toString();
	}
}
