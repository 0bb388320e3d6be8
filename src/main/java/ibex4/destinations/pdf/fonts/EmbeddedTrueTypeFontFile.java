/*
 * Produces the TrueType stream embedded as FontFile2 from one of three sources: a Subsetter-built
 * subset driven by glyph mappings, the whole file unchanged, or a copy of the raw data that keeps
 * only the tables listed in trim. Each successful path ends in the trimmed state, so the stream is
 * written from the trimmed bytes, or from the compressed bytes once compress runs. Length and
 * Length1 report the written size and the uncompressed size.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.exceptions.IbexException;
import ibex4.fonts.TTFileInMemory;
import ibex4.fonts.truetype.tables.TableDirectoryEntry;
import ibex4.logging.Logger;
import ibex4.utils.helpers.ByteHelper;

import java.io.ByteArrayOutputStream;

/**
 * This is the Truetype subsettable ttf file
 */
public class EmbeddedTrueTypeFontFile extends EmbeddedFontFile {
	public void subset(final TTFileInMemory file, final Mappings mappings) {
		final TTFileInMemory subset = new TTFileInMemory();
		final Subsetter subsetter = new Subsetter();
		// The size returned by the subsetter limits how many bytes of the subset's buffer are
		// copied.
		final int subsetSize = subsetter.subset(file, subset, mappings);

		setTrimmedData(subset.getData(), subsetSize);
		this.setTrimmed(true);
	}
	public void nosubset(final TTFileInMemory file, final Mappings mappings) {
		final byte[] data = file.getData();
		final int subsetSize = data.length; 

		setTrimmedData(data, data.length);
		this.setTrimmed(true);
	}
	public void trim(final TTFileInMemory file) {
		final GenericList atables = new GenericList();

		atables.add("head");
		atables.add("hhea");
		atables.add("loca");
		atables.add("maxp");
		atables.add("glyf");
		atables.add("hmtx");
		atables.add("cmap");

		// fpgm, cvt and prep are TrueType hinting tables and are kept only when present. The seven
		// tables above are expected in every file; a missing one stops the trim in the loop below.
		TableDirectoryEntry entry = file.getTableDirectoryEntry("fpgm");
		if (null != entry) {
			atables.add("fpgm");
		}
		entry = file.getTableDirectoryEntry("cvt ");
			if (null != entry) {
				atables.add("cvt ");
			}
		entry = file.getTableDirectoryEntry("prep");
		if (null != entry) {
			atables.add("prep");
		}

		String[] tables = new String[atables.size()];
		tables = (String[]) atables.ToArray(tables);

		try {
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			ByteArrayOutputStream content = new ByteArrayOutputStream();

			// The first four bytes of the raw file, its sfnt version, are copied unchanged.
			header.write(_rawData, 0, 4);

			short ntables;
			ntables = (short) tables.length;

			writeShort(header, ntables);

			int h = 16;
			// These are the binary-search fields of the sfnt header. With 10 tables, floor(log2
			// 10) = 3, so searchRange = 16 * 8 = 128, entrySelector = 3 and rangeShift = 160 - 128
			// = 32. With 7 tables they are 64, 2 and 48.
			short maxPowerOf2 = (short) (31 - Integer.numberOfLeadingZeros(ntables));
			short searchRange = (short) (h * (1 << maxPowerOf2));
			writeShort(header, searchRange);

			short entrySelector = maxPowerOf2;
			writeShort(header, entrySelector);

			short rangeShift = (short) (ntables * 16 - searchRange);
			writeShort(header, rangeShift);
			header.flush();

			// Table data starts after the 12-byte header plus 16 bytes per directory entry, and
			// each table follows the previous one with no gap between them.
			int headerSize = header.size() + tables.length * 16;

			int cumulativeOffset = headerSize;
			for (int i = 0; i < tables.length; i++) {
				ByteHelper.write(header,tables[i]);
				entry = file.getTableDirectoryEntry(tables[i]);
				// A missing table is logged and the method returns, which leaves the object
				// untrimmed and still holding its raw data.
				if (entry == null) {
					Logger.getLogger().severe("cannot find table in '" + tables[i]+ "' in TrueType font file");
					return;
				}

				writeLong(header,entry.getChecksum());
				writeLong(header,(long) cumulativeOffset);
				writeLong(header,(long) entry.getLength());
				cumulativeOffset += entry.getLength();
				content.write(_rawData, entry.getOffsetOfTable(),entry.getLength());
			}

			header.flush();
			content.flush();
			// The raw data is dropped once it has been copied; from here on only the trimmed bytes
			// are written, because setTrimmed(true) follows.
			_rawData = null;
			ByteArrayOutputStream combined = new ByteArrayOutputStream();
			ByteHelper.write(combined, header.toByteArray());
			ByteHelper.write(combined, content.toByteArray());
			combined.flush();
			byte [] tmp =combined.toByteArray();
			this.setTrimmedData(tmp, tmp.length);
			
			combined = null;
			header = null;
			content = null;
			super.setTrimmed(true);
		} catch (final Exception e) {
			Logger.getLogger().severe(e.getMessage(),e);
			throw new IbexException(e);
		}
	}

	
	/**
	 * Length1 is the font program's uncompressed size, so it differs from Length only after
	 * compression.
	 */
	protected void addLengthEntries(final boolean trimmed) {
		if(!trimmed) {
			addEntry(Names.LENGTH, new PrimitiveInteger(_rawData.length));
			addEntry(Names.LENGTH1, new PrimitiveInteger(_rawData.length));
		} else {
			if(_compressed) {
				addEntry(Names.LENGTH, new PrimitiveInteger(_compressedData.length));
				addEntry(Names.LENGTH1, new PrimitiveInteger(_uncompressedLength));
				addEntry(Names.FILTER, Names.FLATEDECODE);
			} else {
				addEntry(Names.LENGTH, new PrimitiveInteger(_trimmedData.length));
				addEntry(Names.LENGTH1, new PrimitiveInteger(_trimmedData.length));
			}
		}
	}

	public Name getPDFNameKey() {
		return Names.FONTFILE2;
	}
}
