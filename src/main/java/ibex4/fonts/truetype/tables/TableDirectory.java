/*
 * Tracks the TrueType table directory as a map from four-character tag to TableDirectoryEntry. A
 * reader fills it by calling setNumTablesRead and addDirectoryEntry. A writer adds entries, sets
 * their offsets and lengths, and puts the table bytes into the TTFileInMemory. It then calls
 * calculateTableChecksums before write, so the records carry current checksums. Lookups by a
 * missing tag behave differently per method: getOffsetForTable throws, getLengthForTable returns
 * 0, and getEntry returns null.
 */
package ibex4.fonts.truetype.tables;

import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.exceptions.NoSuchTableException;
import ibex4.fonts.TTFileInMemory;
import ibex4.logging.Logger;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

/**
 *
 *   <p>The table directory for a TrueType TTFFile. </p>
 *   <p>During construction, the TableDirectory is created out of a stream, or built
 *   up on the fly. Later, the TableDirectory can be written out to into a TTFFile
 *   for output.</p>
 *
 */
public class TableDirectory {

	/**
	 * While nonzero, this overrides the real entry count in getNumTables, even if entries are
	 * later added or were never added.
	 */
	private int _numTablesRead;
	public long searchRange;
	public long entrySelector;
	public long rangeShift;
	/**
	 * Keyed by tag string; each key appears at most once, because addDirectoryEntry refuses
	 * duplicates.
	 */
	private GenericMap _entries;
	public TableDirectory() {
		_entries = new GenericMap();
	}

	public void setNumTablesRead( int count ) {
		_numTablesRead = count;
	}
	/**
	 * return the number of tables in the font
	 * if the font was read from a stream the numTables field of the header directory is returned
	 * if the table was assembled by an external user using addDirectoryEntry, the number of entries is returned
	 */
	public int getNumTables() {
		// If the count read is 0, the map size is used instead. A read count of 0 and an unset
		// count therefore behave the same.
		if ( _numTablesRead != 0) return _numTablesRead;
		if ( _entries != null )
			return _entries.size();
		return 0;
	}
	/**
	 *@return true if the given table exists, false otherwise
	 */
	public boolean tableExists( String name  ) {
		TableDirectoryEntry e = getEntry( name );
		return null != e;
	}

	public int  getOffsetForTable( String name ) {
		TableDirectoryEntry e = getEntry( name );
		if ( e != null ) {
			return e.getOffsetOfTable( );
		} else {
			// The miss is logged before NoSuchTableException is thrown, so callers that need
			// optional tables should test tableExists first.
			Logger.getLogger().fine("Table "+name+" not found in true type font file");
			throw new NoSuchTableException(name);

		}		
	}

	public int getLengthForTable( String name ) {
		TableDirectoryEntry e = getEntry( name );
		if ( e != null ) {
			// A missing table reports length 0 rather than failing, so 0 cannot tell "absent" from
			// "empty".
			return e.getLength( );
		} else
			return 0;
	}

	/**
	 * @return the table directory entry for the given table, by tag name
	 */
	public TableDirectoryEntry getEntry( String name ) {
		// A null tag returns null before the map is queried.
		if ( name == null) return null;
		return (TableDirectoryEntry)_entries.get(name);

	}
	/**
	 * adds an empty directory entry to the table directory, and returns it
	 */
	public TableDirectoryEntry addDirectoryEntry(String name) {
		// Adding a tag twice throws IbexException; the first entry stays unchanged.
		if  ( getEntry( name ) != null )
			throw new IbexException("Attempted to add duplicate "+name+" table to TTF header ");
		TableDirectoryEntry e = new TableDirectoryEntry( name );
		_entries.put(name,  e);
		return e;
	}
	public int getTableCount() {
		return _entries.size();
	}

	/**
	 * create the checksum for all tables using the entries and data in the given ttf file
	 * should only be called by writers.
	 */
	public void calculateTableChecksums( TTFileInMemory file  ) {
		// Each entry's offset and length must already be set, and the table bytes must be in the
		// file, because the checksum is read from those bytes.
		Iterator entryitr = _entries.keySet().iterator();
		while ( entryitr.hasNext() ) {
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _entries.get(entry.Key);
			TableDirectoryEntry e = (TableDirectoryEntry)entry.Value;
			e.calculateChecksum( file );
		}
	}
	/**
	 * writes the table directories to the given ttf file object. Does not change the offset of the ttf file on exit.
	 * @see TableDirectoryEntry#write( TTFileInMemory file )
	 */
	public void write(TTFileInMemory file) {
		// write an entry for each table, tag, checksum, offset, length
		int save = file.getOffset();
		// Records start after the 12-byte TrueType offset table (version, numTables, searchRange,
		// entrySelector, rangeShift), so they are written from byte 12. The header itself is not
		// written here.
		file.setOffset(12);
		// Records come out in the map's key iteration order, one after another.
		Iterator entryitr = _entries.keySet().iterator();
		while ( entryitr.hasNext() ) {
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _entries.get(entry.Key); 
			TableDirectoryEntry e = (TableDirectoryEntry)entry.Value;
			e.write( file );
		}
		// The caller's position is restored, so writing the directory does not disturb other
		// output in progress.
		file.setOffset( save);
	}

}
