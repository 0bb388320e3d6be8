/*
 * Holds one kerning subtable, whose pairs are stored flat in an int array.
 */
package ibex4.fonts.truetype.tables;

import ibex4.exceptions.IbexException;

public class KerningSubTable  {
	public static final int  INDEX_GLYPH1 = 0;
	public static final int  INDEX_GLYPH2 = 1;
	public static final int  INDEX_ADJUSTMENT = 2;
	public int length;
	public int coverage;
	public int version;
	public int nPairs;
	public int[] data;

	public int getFormat() {
		// The format is the high byte of coverage, so coverage 0x0001 yields format 0. Any result
		// other than 0 or 2 throws.
		int format = coverage >> 8;
		if ( format != 0 && format != 2 )
			throw new IbexException("font kerning table format must be 0 or 2");
		return format;
	}
    public void allocateSpaceForPairs( int nAlloc )  {
		// Puts the GlyphID and adjustment value in a large array.
		data = new int[nAlloc * 3];
	}

}
