/*
 * Embeds a whole Type 1 font program as the FontFile stream, and nosubset always compresses it.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.fonts.Type1FileInMemory;

/**
 * type 1 font embedded file
 */
public class EmbeddedType1FontFile extends EmbeddedFontFile {
	private Type1FileInMemory _file;
	/**
	 * Keeps the file so its three segment lengths can be written as Length1 to Length3. Because
	 * compress runs right after trimming, the written data is Flate-encoded.
	 */
	public void nosubset(final Type1FileInMemory file) {
		_file = file;
		final byte[] data = file.getFontData();
		setTrimmedData(data, data.length);
		this.setTrimmed(true);
		compress();
	}

	protected void addLengthEntries(final boolean trimmed) {
		if(!trimmed) {
			addEntry(Names.LENGTH, new PrimitiveInteger(_rawData.length));
		} else {
			if(_compressed) {
				addEntry(Names.LENGTH, new PrimitiveInteger(_compressedData.length));
				addEntry(Names.FILTER, Names.FLATEDECODE);
			} else {
				addEntry(Names.LENGTH, new PrimitiveInteger(_trimmedData.length));
			}
		}
		// The segment lengths come from the Type 1 file, not from the written bytes, and they are
		// added only after nosubset has stored that file.
		if(_file != null) {
			addEntry(Names.LENGTH1, new PrimitiveInteger(_file.getLength1()));
			addEntry(Names.LENGTH2, new PrimitiveInteger(_file.getLength2()));
			addEntry(Names.LENGTH3, new PrimitiveInteger(_file.getLength3()));
		}		
	}

	public Name getPDFNameKey() {
		return Names.FONTFILE;
	}
}
