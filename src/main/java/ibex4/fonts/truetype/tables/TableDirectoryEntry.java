/*
 * Holds one table directory record, which is the tag, checksum, offset and length of a single
 * table. It computes the checksum from the table's bytes in a TTFileInMemory, and writes the
 * record back out in directory order.
 */
package ibex4.fonts.truetype.tables;

import ibex4.fonts.TTFileInMemory;

/**
 *<p>A TableDirectoryEntry holds data from a single table directory line,
 *   which amounts to a specific compute mapping of a tag (4 character string),
 *   to a offset, length, tag checksum and table checksum.
 *</p>
 *
 */
public class TableDirectoryEntry {
	private String tag_;
	private int checksum_;
	private int offsetOfTable_;
	private int lengthOfTable_;

	public TableDirectoryEntry( String name ) {
		tag_ = name;
	}
	public TableDirectoryEntry( ) {
	}

	public void setTag( String name ) {
		tag_ = name;
	}
	public int getChecksum() { return checksum_; }

	public String getTag() { return tag_; }

	public int getLength() {
		return lengthOfTable_;
	}
	public int getOffsetOfTable() {
		return offsetOfTable_;
	}
	public void setOffsetOfTable( long off ) {
		// The long setters narrow to int, so only the low 32 bits are kept and put back out
		// through putULong.
		offsetOfTable_ = (int)off;
	}
	public void setLength( long len) {
		lengthOfTable_ = (int)len;
	}
	public void setChecksum( long value ) {
		checksum_ = (int)value;
	}
	public void calculateChecksum(TTFileInMemory file) {
		// checksum covers the table padded to a multiple of 4 bytes
		int paddedLength = lengthOfTable_;
		// For example, a length of 10 gives remainder 2, so 12 bytes are summed. A length of 8
		// needs no padding. Lengths and offsets must be set before this is called.
		int remainder = lengthOfTable_ % 4;
		if (remainder != 0) {
			paddedLength += 4 - remainder;
		}
		// The result replaces any checksum set earlier through setChecksum.
		checksum_ = (int)file.calculateChecksum( offsetOfTable_ , paddedLength);
	}

	/**
	 * <p>Writes this table directory entry (tag, checksum, offset, length)
	 * at the current offset of the given file.</p>
	 */
	public void write(TTFileInMemory file) {
		// Fields go out in TrueType record order: tag, checksum, offset, length. Each write
		// advances the file's offset.
		file.putString( tag_ );
		file.putULong( checksum_);
		file.putULong(offsetOfTable_);
		file.putULong(lengthOfTable_);
	}
}
