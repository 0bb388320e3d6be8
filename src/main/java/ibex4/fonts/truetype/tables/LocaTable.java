/*
 * Holds the loca table's end position. The end value is kept private behind accessors and copied
 * by clone.
 */
package ibex4.fonts.truetype.tables;

import ibex4.exceptions.IbexException;

/**
 * An implementation of the TrueType font loca table.
 */
public class LocaTable implements Cloneable {

	private int endOfTable_;

	public int getEndOfTable() {
		return endOfTable_;
	}

	public void setEndOfTable(int end) {
		endOfTable_ = end;
	}

	public Object clone() {
		try {
			// The copy is shallow, which suffices because the only field is a primitive int.
			// Failures are rethrown as IbexException.
			return super.clone();
		} catch (Exception e) {
			throw new IbexException(e);
		}
	}
}
