/*
 * Holds the values read from a TrueType head table. The main one is units per em, which scales
 * font units to the 1000-unit space PDF uses for widths.
 */
package ibex4.fonts.truetype.tables;

import ibex4.exceptions.IbexException;

/**
 * An implementation of the TrueType font head table.
 */
public class HeadTable implements Cloneable {
	private int unitsPerEm_;
	public short xMin;
	public short xMax;
	public short yMin;
	public short yMax;
	public int macStyle;
	public int smallestReadablePX;
	/**
	 * Compared against LOCA_FORMAT_SHORT and LOCA_FORMAT_LONG to tell whether loca offsets are 16-
	 * or 32-bit.
	 */
	public int formatOfLocaTable;

	/** Loca table format using long offsets. */
	final static public int LOCA_FORMAT_LONG=1;
	/** Loca table format using short offsets. */
	final static public int LOCA_FORMAT_SHORT=0;

	public int getUnitsPerEM( ) {
		return unitsPerEm_;
	}

	public void setUnitsPerEM( int i ) {
		unitsPerEm_ = i;
	}
	/**
	 * converts ttf units into PDF points. TrueType fonts have unique units per em
	 * @param value value which may be a copy of unitsPerEm, or it may be a dimension of the font
	 * @return PDF point size
	 */
	public int convertTTFToPDF(int value) {
		if (unitsPerEm_ != 0) {
			// Integer arithmetic truncates the result. With 2048 units per em, a value of 1024
			// gives 1024*1000/2048 = 500, and 1000 gives 488. When unitsPerEm is still 0, the
			// method returns 0 instead of dividing by zero.
			return value * 1000 / unitsPerEm_;
		}
		return 0;
	}

	
	public Object clone() {
		try {
			// The copy is shallow, which is enough because every field is a primitive. Any failure
			// is rethrown unchecked as IbexException.
			return super.clone();
		} catch ( Exception e ) {
			throw new IbexException(e);
		}
	}
}
