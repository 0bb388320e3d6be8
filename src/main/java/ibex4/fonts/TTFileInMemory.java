package ibex4.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.fonts.truetype.tables.CMap;
import ibex4.fonts.truetype.tables.CMapEncoding;
import ibex4.fonts.truetype.tables.HeadTable;
import ibex4.fonts.truetype.tables.HorizontalHeaderTable;
import ibex4.fonts.truetype.tables.KerningSubTable;
import ibex4.fonts.truetype.tables.KerningTable;
import ibex4.fonts.truetype.tables.LocaTable;
import ibex4.fonts.truetype.tables.MAXPTable;
import ibex4.fonts.truetype.tables.NameTable;
import ibex4.fonts.truetype.tables.OS2Table;
import ibex4.fonts.truetype.tables.PCLTTable;
import ibex4.fonts.truetype.tables.PostTable;
import ibex4.fonts.truetype.tables.TableDirectory;
import ibex4.fonts.truetype.tables.TableDirectoryEntry;
import ibex4.logging.Logger;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

public class TTFileInMemory extends LowLevelFile {
    // These are part of TTCDirectory
    private long _num_fonts_in_collection;
    private long[] _collection_offsets;

    private int[] _ansiWidths;

    private GenericMap /*<int code,int width>*/ _widths_for_character_code = new GenericMap();
    private ControlData _control;
    private String _fileName;
    private GlyphMetric[] _metricsHorizontal;
    private GenericMap
        /*<int input glyph index(from CMAP), int output glyph index from SUB>*/ _gsubInputToOutputGlyphIndexMap
        = new GenericMap();
    private static final int NAMEID_postTableSCRIPT_NAME = 6;
    public static final int GLYPHS_IN_MAC_STANDARD_ORDER = 257;

    public TableDirectory _tableDirectory = new TableDirectory();
    private KerningTable _kerningTable;

    private HeadTable _head;
    private MAXPTable _maxp;
    private LocaTable _locaTable;
    private NameTable _nameTable;
    private HorizontalHeaderTable _hheaTable;
    private PCLTTable pclt_;
    private PostTable _postTable;
    private OS2Table _os2;

    private static boolean debug = false;

    private boolean _isAdobeRoman = false;

    public int getHHEA_Ascender() {
        if (_hheaTable == null) {
            return 0;
        } else {
            return _hheaTable.ascender;
        }
    }

    public int getHHEA_Descender() {
        if (_hheaTable == null) {
            return 0;
        } else {
            return _hheaTable.descender;
        }
    }

    public void setIsAdobeRoman(boolean b) {
        _isAdobeRoman = b;
    }

    public TableDirectoryEntry addDirectoryEntry(String name) {
        return _tableDirectory.addDirectoryEntry(name);
    }

    public boolean getIsAdobeRoman() {
        return _isAdobeRoman;
    }

    public int getWidthOfNoDefCharacter() {
        if (_metricsHorizontal != null && _metricsHorizontal.length > 0) {
            return _metricsHorizontal[0].getWidth();
        } else {
            return 0;
        }
    }

    public GlyphMetric[] getMetrics() {
        return _metricsHorizontal;
    }

    public NameTable getNameTable() {
        return _nameTable;
    }

    public boolean tableExists(String name) {
        return _tableDirectory.tableExists(name);
    }

    public int toPDFUnits(int n) {
        if (_head != null) {
            return _head.convertTTFToPDF(n);
        } else {
            return n;
        }
    }

    public TableDirectoryEntry getTable(String s) {
        return _tableDirectory.getEntry(s);
    }

    public HeadTable getHeadTable() {
        return _head;
    }

    public HorizontalHeaderTable getHhea() {
        return _hheaTable;
    }

    public void setCapacity(int n) {
        try {
            _data = new byte[n];
        } catch (OutOfMemoryError e) {
            throw e;
        }
    }

    public int getCapacity() {
        if (_data == null) {
            return 0;
        } else {
            return _data.length;
        }
    }

    public String getFileName() {
        return _fileName;
    }

    public void load(String fileName) {
        _fileName = fileName;

        try {
            // read from disk:
            super.loadData(fileName);
            // "head" is the start of the truetype file
            _offset = 0;
        } catch (Exception e) {
            Logger.getLogger().warning(e);
            throw new IbexException(e);
        }
    }

    public TableDirectory readTableDirectory(int start_offset) {
        _offset = start_offset;

        _offset += 4; // skip version number

        _tableDirectory.setNumTablesRead(readUnsignedShort());
        _tableDirectory.searchRange = readUnsignedShort();
        _tableDirectory.entrySelector = readUnsignedShort();
        _tableDirectory.rangeShift = readUnsignedShort();

        for (int i = 0; i < _tableDirectory.getNumTables(); i++) {
            String name = read4ByteAnsiString();

            TableDirectoryEntry entry = _tableDirectory.addDirectoryEntry(name);
            entry.setTag(name);

            entry.setChecksum(readUnsignedLong());
            entry.setOffsetOfTable(readUnsignedLong());
            entry.setLength(readUnsignedLong());
        }
        if (debug) {}

        return _tableDirectory;
    }

    public void readMaxp() {
        _maxp = new MAXPTable();

        _offset = _tableDirectory.getOffsetForTable("maxp");

        // Version 0x00010000 for version 1.0.
        // The version number is a fixed-point value with four digits to the left
        // of the decimal point and four to the right.
        _offset += 4;
        _maxp.numberOfGlyphs = readUnsignedShort();
    }

    public int getNumberOfGlyphs() {
        if (_maxp == null) {
            return 0;
        } else {
            return _maxp.numberOfGlyphs;
        }
    }

    public void readHead() {
        _head = new HeadTable();
        _offset = _tableDirectory.getOffsetForTable("head");

        // Version 0x00010000 for version 1.0.
        _offset += 4;

        // fontRevision Set by font manufacturer.
        _offset += 4;

        // checkSumAdjustment To compute: set it to 0, sum the entire font as ULONG,
        // then store 0xB1B0AFBA - sum. The checksum for the head table which is
        // part of the file itself - and the font directory checksum - will thus
        // be wrong by the checkSumAdjustment added into the font checksum.
        _offset += 4;

        // magicNumber Set to 0x5F0F3CF5.
        _offset += 4;

        // flags See specification.
        _offset += 2;

        // unitsPerEm Valid range is from 16 to 16384. This value should be a power of 2 for fonts which have TrueType outlines.
        int unitsPerEm = readUnsignedShort();
        _head.setUnitsPerEM(unitsPerEm);

        // created international date (8-byte field)
        _offset += 8;

        // modified international date (8-byte field)
        _offset += 8;

        //xMin for all glyph bounding boxes
        _head.xMin = readShort();

        //yMin for all glyph bounding boxes
        _head.yMin = readShort();

        //xMax for all glyph bounding boxes
        _head.xMax = readShort();

        //yMax for all glyph bounding boxes
        _head.yMax = readShort();

        // macStyle : bit 0 bold, bit 1 italic, bit 2 underline, bit 3 outline, bit 4 shadow,
        // bit 5 condensed, bit 6 extended
        _head.macStyle = readUnsignedShort();

        // lowestRecPPEM Smallest readable size in pixels.
        _head.smallestReadablePX = readUnsignedShort();

        // fontDirectionHint
        // Controls meaning of directional indicators in string data types:
        // 0: fully mixed directional glyphs;
        // 1: only strongly directional glyphs;
        // 2: like 1, but also contains neutrals;
        // -1: like 2, but also contains LRM and RLM.
        _offset += 2;

        // indexToLocFormat 0 for short offsets, 1 for long.
        int tmp = readShort();
        if (tmp == 0) {
            _head.formatOfLocaTable = 0;
        } else {
            _head.formatOfLocaTable = 1;
        }
    }

    public void readHhea() {
        _hheaTable = new HorizontalHeaderTable();

        _offset = _tableDirectory.getOffsetForTable("hhea");

        // skip the version, then FWord ascender: distance from baseline of highest ascender
        _offset += 4;
        _hheaTable.ascender = readShort();

        // FWord descender: distance from baseline of lowest descender
        _hheaTable.descender = readShort();

        // FWord lineGap typographic line gap.
        _offset += 2;

        // UFWord advanceWidthMax Must be consistent with horizontal metrics.
        _offset += 2;

        // FWord minLeftSideBearing Must be consistent with horizontal metrics.
        _offset += 2;

        // FWord minRightSideBearing Must be consistent with horizontal metrics.
        _offset += 2;

        // FWord xMaxExtent max(lsb + (xMax - xMin))
        _offset += 2;

        // int16 caretSlopeRise Used to calculate the slope of the cursor (rise/run); 1 for vertical.
        _offset += 2;

        // int16 caretSlopeRun 0 for vertical.
        _offset += 2;

        // int16 caretOffset The amount by which the highlight on a slanted glyph needs to be
        // shifted away from the glyph in order to produce the best appearance. Set
        // to 0 for non-slanted fonts
        _offset += 2;

        // int16 (reserved) set to 0
        _offset += 2;

        // int16 (reserved) set to 0
        _offset += 2;

        // int16 (reserved) set to 0
        _offset += 2;

        // int16 (reserved) set to 0
        _offset += 2;

        // int16 metricDataFormat 0 for current format.
        _offset += 2;

        // uint16 numOfLongHorMetrics Number of advance widths in metrics table.
        _hheaTable.numberOfHMetrics = readUnsignedShort();
    }

    public void readHmtx() {
        int numberOfGlyphs = getNumberOfGlyphs();
        _offset = _tableDirectory.getOffsetForTable("hmtx");

        int nMetrics = Math.max(_hheaTable.numberOfHMetrics, numberOfGlyphs);

        _metricsHorizontal = new GlyphMetric[nMetrics];
        for (int i = 0; i < _metricsHorizontal.length; i++) {
            _metricsHorizontal[i] = new GlyphMetric();
        }

        int glyphIndex;
        for (glyphIndex = 0; glyphIndex < _hheaTable.numberOfHMetrics; glyphIndex++) {
            _metricsHorizontal[glyphIndex].setWidth(readUnsignedFWord());
            _metricsHorizontal[glyphIndex].setLSB(readFWord());
        }

        // remaining glyphs share the width of the last long metric
        int lastWidth = glyphIndex > 0 ? _metricsHorizontal[glyphIndex - 1].getWidth() : 0;

        for (; glyphIndex < numberOfGlyphs; glyphIndex++) {
            _metricsHorizontal[glyphIndex].setWidth(lastWidth);
        }
    }

    public GenericMap readFormat0() {
        GenericMap results = new GenericMap();
        // Format 0: Byte encoding table
        /*  This is the Apple standard character to glyph index mapping
         * table. */
        _offset += 2; // format(already read)
        _offset += 2; // length
        for (int i = 0; i < 256; i++) {
            results.put(i, readUnsignedByte());
        }
        return results;
    }

    void updateListOfUnicodesForGlpyh(int glyphIndex, int unicodeCode) {
        if (glyphIndex >= 0 && glyphIndex < _metricsHorizontal.length) {
            _metricsHorizontal[glyphIndex].addUnicode(unicodeCode);
        }
    }

    void Format4_UpdateAnsiCodesForUnicodeValue(
        GenericMap ansiCodesForUnicodeValue,
        int glyphIndex,
        int unicodeCode) {
        GenericList v = (GenericList) ansiCodesForUnicodeValue.get(unicodeCode);
        if (v != null) {
            Iterator itr = v.iterator();
            while (itr.hasNext()) {
                int characterCode = IntHelper.intFromObject(itr.next());
                if (glyphIndex > 0 && glyphIndex < _metricsHorizontal.length) {
                    _ansiWidths[characterCode] =
                        _metricsHorizontal[glyphIndex].getWidth();
                }
            }
        }
    }

    public void readOS2() {
        _os2 = new OS2Table();

        if (!_tableDirectory.tableExists("OS/2")) {
            _os2.embeddable = true;
        } else {
            _offset = _tableDirectory.getOffsetForTable("OS/2");

            // version
            _offset += 2;
            // xAvgCharWidth
            _offset += 2;
            // usWeightClass Visual weight (degree of blackness or thickness) of stroke in glyphs.
            _offset += 2;
            // usWidthClass Relative change from the normal aspect ratio (width to height ratio)
            // as specified by a font designer for the glyphs in a font.
            _offset += 2;
            // fsType The fsType field is four bit flags, and two reserved bits
            //       that must be 0, that indicate font embedding licensing rights for the font.
            readShort();
            _os2.embeddable = true;

            // ySubscriptXSize
            readShort();
            // ySubscriptYSize
            readShort();
            // ySubscriptXOffset
            readShort();
            // ySubscriptYOffset
            _os2.ySubscriptYOffset = readShort();
            // ySuperscriptXSize
            readShort();
            // ySuperscriptYSize
            readShort();
            // ySuperscriptXOffset
            readShort();
            // ySuperscriptYOffset
            _os2.ySuperscriptYOffset = readShort();
            // yStrikeoutSize
            _os2.yStrikeoutSize = readShort();
            // yStrikeoutPosition
            _os2.yStrikeoutPosition = readShort();
        }

    }

    public boolean loadedOS2Table() {
        return _os2 != null;
    }

    public int getOS2YSuperscriptYOffset() {
        if (_os2 == null) {
            return 0;
        } else {
            return _os2.ySuperscriptYOffset;
        }
    }

    public int getOS2YSubscriptYOffset() {
        if (_os2 == null) {
            return 0;
        } else {
            return _os2.ySubscriptYOffset;
        }
    }

    public int getOS2YStrikeoutSize() {
        if (_os2 == null) {
            return 0;
        } else {
            return _os2.yStrikeoutSize;
        }
    }

    public int getOS2YStrikeoutPosition() {
        if (_os2 == null) {
            return 0;
        } else {
            return _os2.yStrikeoutPosition;
        }
    }

    public void readLoca() {
        // must be after readMaxp and readHead
        int numberOfGlyphs = getNumberOfGlyphs();
        _offset = _tableDirectory.getOffsetForTable("loca");
        for (int glyphIndex = 0; glyphIndex < numberOfGlyphs + 1;
            glyphIndex++) {
            int glyphOffset = 0;
            // set offset of this glyph
            if (_head.formatOfLocaTable == 1) {
                glyphOffset = (int) readUnsignedLong();
            } else {
                glyphOffset = readUnsignedShort();
                glyphOffset *= 2;
            }
            if (glyphIndex < numberOfGlyphs) {
                _metricsHorizontal[glyphIndex].setOffset(glyphOffset);
            } else {
                // OK, this is just one glyph too far
                _locaTable = new LocaTable();
                _locaTable.setEndOfTable(glyphOffset);
            }
        }
    }

    public void readNameTable() {
        _nameTable = new NameTable();
        _offset = _tableDirectory.getOffsetForTable("name");

        int startOfTable = _offset;

        _offset += 2; // skip the format selector

        int nNameRecords = readUnsignedShort();
        int offsetToStrings = readUnsignedShort();
        boolean found = false;
        int i = 0;
        while (!found && i < nNameRecords) {
            int platform = readUnsignedShort(); // Platform ID
            int encodingID = readUnsignedShort(); // Encoding ID
            int languageID = readUnsignedShort(); // Language ID
            int nameID = readUnsignedShort(); // Name ID
            int stringlength = readUnsignedShort(); // String length
            int offsetToThisString = readUnsignedShort();
            if ( nameID == NAMEID_postTableSCRIPT_NAME) {
                _offset = startOfTable + offsetToStrings + offsetToThisString;
                if (platform == 0 || platform == 3) {
                    _nameTable.fontName = readUnicodeString(stringlength);
                } else {
                    // encoded in ANSI
                    _nameTable.fontName = readString(stringlength);
                }
                found = true;
                break;
            }
            i++;
        }
    }

    public PCLTTable readPclt() {
        if (_tableDirectory.tableExists("PCLT")) {
            pclt_ = new PCLTTable();
            _offset = _tableDirectory.getOffsetForTable("PCLT");

            // Version, 4 bytes
            _offset += 4;

            // Font Number, 4 bytes
            _offset += 4;

            // Pitch, 2 bytes
            _offset += 2;

            // x-Height is the height of lower case x excluding serifs, ascenders,
            // and descenders, rounded to the nearest pixel at the nominal pointsize.
            // x-Height, 2 bytes
            pclt_.xHeight = readUnsignedShort();

            // Style, 2 bytes
            _offset += 2;

            // Type Family, 2 bytes
            _offset += 2;

            // Cap Height is the height of cap letters, excluding serifs, rounded to
            // the nearest pixel at the nominal pointsize.
            // CapHeight, 2 bytes
            pclt_.capHeight = readUnsignedShort();

            // Symbol Set, 2 bytes
            _offset += 2;

            // Typeface, 16 bytes => string
            _offset += 16;

            // Character Complement, 8 bytes
            _offset += 8;

            // File Name, 6 bytes
            _offset += 6;

            // Stroke Weight, 1 byte signed int
            _offset++;

            // Width Type, 1 byte signed int
            _offset++;

            // Serif Style, 1 byte
            pclt_.serifStyle = readByte();
        }
        return pclt_;
    }

    public PCLTTable getPCLT() {
        return pclt_;
    }

    public void readPostTable() {
        _postTable = new PostTable();
        _offset = _tableDirectory.getOffsetForTable("post");

        // Format of this table
        long format = readLong();

        // Italic angle in counter-clockwise degrees from the vertical.
        // Zero for upright text, negative for text that leans to the right(forward).
        _postTable.italicAngle = readFixed1616();

        // This is the suggested distance of the top of the underline from
        // the baseline(NEGATIVE INDICATES BELOW BASELINE).
        _postTable.underlinePosition = readShort();

        // Suggested value for the underline thickness.
        _postTable.underlineThickness = readShort();

        // Set to 0 if the font is proportionally spaced,
        // non-zero if the font is not proportionally spaced (i.e. monospaced).
        _postTable.fixedPitch = readUnsignedLong();

        // Minimum memory usage when an OpenType font is downloaded.
        _offset += 4;

        // Maximum memory usage when an OpenType font is downloaded.
        _offset += 4;

        // Minimum memory usage when an OpenType font is downloaded as a Type 1 font.
        _offset += 4;

        // Maximum memory usage when an OpenType font is downloaded as a Type 1 font.
        _offset += 4;

        if (format == 0x00020000) {
            // PostScript Names: only format 2 of the "post" table is read.
            int nGlyphs = readUnsignedShort();

            int[] glyphNameIndex = new int[nGlyphs];

            int stringsInPascalFormat = 0;

            for (int glyphIndex = 0; glyphIndex < nGlyphs; glyphIndex++) {
                glyphNameIndex[glyphIndex] = readUnsignedShort();
                if (glyphNameIndex[glyphIndex] > GLYPHS_IN_MAC_STANDARD_ORDER) {
                    stringsInPascalFormat++;
                }
            }

            String[] pascalStrings = new String[stringsInPascalFormat];

            for (int i = 0; i < pascalStrings.length; i++) {
                int len = readUnsignedByte();
                pascalStrings[i] = readString(len);
            }

            for (int glyphIndex = 0; glyphIndex < nGlyphs; glyphIndex++) {
                int index = glyphNameIndex[glyphIndex];

                if (index >= 0
                    && index <= GLYPHS_IN_MAC_STANDARD_ORDER
                    && glyphIndex < _metricsHorizontal.length) {

                } else if (index <= 32767) {
                    if (glyphIndex < _metricsHorizontal.length) {
                        index -= 258;
                    }
                }
            }
        }
    }

    public void readKerningTable() {
        _kerningTable = new KerningTable();
        _offset = _tableDirectory.getOffsetForTable("kern");
        // The Version field provides the Version number of the kerning table.
        _offset += 2;
        // The nTables field provides the number of subtables included in the kerning table
        _kerningTable.nTables = readUnsignedShort();
        _kerningTable.subTables = new KerningSubTable[_kerningTable.nTables];
        int[] subTableDataOffsets = new int[_kerningTable.subTables.length];
        for (int i = 0; i < _kerningTable.subTables.length; i++) {
            int subTableStart = _offset;
            _kerningTable.subTables[i] = new KerningSubTable();
            // The 'version' number of the subtable. This is reserved for possible future version changes.
            // It is not relevant to the TrueType implementation.
            _kerningTable.subTables[i].version = readUnsignedShort();
            // The length of this subtable in bytes, including this header
            _kerningTable.subTables[i].length = readUnsignedShort();
            _kerningTable.subTables[i].coverage = readUnsignedShort();
            subTableDataOffsets[i] = _offset;
            _offset = subTableStart + (int) _kerningTable.subTables[i].length;
        }

        for (int i = 0; i < _kerningTable.subTables.length; i++) {
            // The format field gives the format of the subtable (so far only values of 0 and 2 are defined,
            // for format 0 and 2 subtables, respectively). The rest of the subtable depends on the format and
            // is given in separate sections below.
            // only format 0 is supported for now
            KerningSubTable sub = _kerningTable.subTables[i];
            _offset = subTableDataOffsets[i];
            if (sub.getFormat() == 0) {
                sub.nPairs = readUnsignedShort();
                // search range
                _offset += 2;
                // entry selector
                _offset += 2;
                // range shift
                _offset += 2;
                sub.allocateSpaceForPairs(sub.nPairs);
                for (int j = 0; j < sub.nPairs; j++) {
                    int offset = j * 3;
                    sub.data[offset + 0] = readUnsignedShort();
                    sub.data[offset + 1] = readUnsignedShort();
                    sub.data[offset + 2] = readFWord();
                }
            }
        }
    }

    int readFWord() {
        return readShort();
    }

    public TableDirectoryEntry getTableDirectoryEntry(String name) {
        return _tableDirectory.getEntry(name);
    }

    public void moveToHeadStart() {
        _offset = calculateHeadStart();
    }

    public int calculateHeadStart() {
        // Size of the table directory header:
        // 4 bytes version
        // 2 bytes numTables
        // 2 bytes search range
        // 2 bytes entry selector
        // 2 bytes range shift
        int pos = 12;
        // followed by 16 bytes per table directory entry
        pos += _tableDirectory.getNumTables() * 16;
        return pos;
    }

    public void appendFrom(TTFileInMemory source_, int sourceOffset, int len) {
        System.arraycopy(source_._data, sourceOffset, _data, _offset, len);
        _offset += len;
    }

    public int getTableCount() {
        return _tableDirectory.getTableCount();
    }

    public void calculateTableChecksums() {
        _tableDirectory.calculateTableChecksums(this);
    }

    public long calculateChecksum(int start, int len) {
        long sum = 0;
        int i;
        // sum of the data as big-endian unsigned 32 bit words, modulo 2^32
        for (i = 0; i < len && start + i + 3 < _data.length; i += 4) {
            int l = (_data[start + i] & 0xFF) << 24;
            l += (_data[start + i + 1] & 0xFF) << 16;
            l += (_data[start + i + 2] & 0xFF) << 8;
            l += _data[start + i + 3] & 0xFF;
            sum += l & 0xFFFFFFFFL;
            if (sum > 4294967295L) {
                sum -= 4294967296L;
            }
        }
        return sum;
    }

    public void writeHeaders() {
        _tableDirectory.write(this);
    }

    public int getLocaTable_EndOfTable() {
        return _locaTable.getEndOfTable();
    }

    public String getFontName() {
        if (_nameTable == null) {
            return null;
        } else {
            return _nameTable.fontName;
        }
    }

    public KerningTable getKerningTable() {
        return _kerningTable;
    }

    public PostTable getPostTable() {
        return _postTable;
    }

    void readFormat4CMAP(
        GenericMap unicodeCodeToGlyphIndex,
        GenericMap glyphIndexToUnicode,
        GenericMap ansiCodesForUnicodeValue,
        int encodingID) {
        _control = new ControlData();

        int addressOfIdRangeOffset;

        int cmapTableLength = readUnsignedShort();

        _offset += 2; // skip language
        int segCountX2 = readUnsignedShort();

        readUnsignedShort(); // searchRange
        readUnsignedShort(); // skip entry selector
        readUnsignedShort(); // skip range shift

        /* This is the table for format "4" , ie Windows. */
        int segCount = segCountX2 / 2;

        int numGlyphIds = Math.max(0, (cmapTableLength - (16 + 8 * segCount)) / 2);

        final int[] endCounts = new int[segCount];

        /* endCount	 Ending character code for each segment, last = 0xFFFF. */
        final int[] startCounts = new int[segCount];

        /* startCounts	 Starting character code for each segment */
        final int[] idDelta = new int[segCount];

        /* Delta for all character codes in segment */
        final int[] idRangeOffset = new int[segCount];

        /* Offset in bytes to glyph indices */
        final int[] glyphIdArray =
            new int[numGlyphIds];

        for (int i = 0; i < segCount; i++) {
            endCounts[i] = readUnsignedShort();
        }


        /* reservedPad	 This value should be zero */
        _offset += 2;

        for (int i = 0; i < segCount; i++) {
            startCounts[i] = readUnsignedShort();
        }
        for (int i = 0; i < segCount; i++) {
            idDelta[i] = readUnsignedShort();
        }
        addressOfIdRangeOffset = _offset;
        for (int i = 0; i < segCount; i++) {
            idRangeOffset[i] = readUnsignedShort();
        }
        for (int i = 0; i < numGlyphIds; i++) {
            glyphIdArray[i] = readUnsignedShort();
        }
        for (int segment = 0; segment < segCount; segment++) {
            for (int characterCode = startCounts[segment];
                characterCode <= endCounts[segment];
                characterCode++) {
                if (characterCode != 0xFFFF) {
                    if (characterCode > _control.lastChar) {
                        _control.lastChar = characterCode;
                    }
                    if (_control.firstChar == -1
                        || characterCode < _control.firstChar) {
                        _control.firstChar = characterCode;
                    }
                    int glyphIdx;
                    if (idRangeOffset[segment] != 0) {
                        // glyph index is read from the glyphIdArray, addressed relative to the idRangeOffset entry
                        int startCode = startCounts[segment];
                        int offsetFromStartCode = characterCode - startCode;
                        int posInRO = addressOfIdRangeOffset + 2 * segment;
                        int pos =
                            idRangeOffset[segment]
                                + offsetFromStartCode * 2
                                + posInRO;
                        _offset = pos;
                        int value = readUnsignedShort();
                        if (value == 0) {
                            glyphIdx = 0;
                        } else {
                            glyphIdx = (value + idDelta[segment]) % 65536;
                        }
                    } else {
                        glyphIdx = (characterCode + idDelta[segment]) & 0xFFFF;
                    }
                    /* Symbol encodings place their characters at 0xF000 and above;
                     * map them back down to the low codes. */
                    if (encodingID == 0) {
                        int newcode = characterCode - 0xf000;
                        if (newcode < 0) {
                            newcode = characterCode;
                        }

                        unicodeCodeToGlyphIndex.put(newcode, glyphIdx);
                    } else {
                        unicodeCodeToGlyphIndex.put(characterCode, glyphIdx);
                    }

                    glyphIndexToUnicode.setIntInt(glyphIdx, characterCode);
                    updateListOfUnicodesForGlpyh(glyphIdx, characterCode);
                    Format4_UpdateAnsiCodesForUnicodeValue(
                        ansiCodesForUnicodeValue,
                        glyphIdx,
                        characterCode);

                    // widths are stored by glyph index; record them by character code too
                    if (glyphIdx >= 0 && glyphIdx < _metricsHorizontal.length) {
                        _widths_for_character_code.put( characterCode,
                            _metricsHorizontal[glyphIdx].getWidth());
                    }
                }
            }
        }
    }

    private void readFormat0(GenericMap unicodeCodeToGlyphNumber, GenericMap glyphIndexToUnicode) {
        readUnsignedShort(); // skip table length
        readUnsignedShort(); // skip language
    }

    public CMap readCmap(
        GenericMap unicodeCodeToGlyphNumber,
        GenericMap glyphIndexToUnicode,
        GenericMap ansiCodesForUnicodeValue) {
        CMap cmap = new CMap();
        _offset = _tableDirectory.getOffsetForTable("cmap");
        cmap.offset = _offset;
        _offset += 2; // skip version number
        cmap.nTables = readUnsignedShort();
        cmap.encodings = new CMapEncoding[cmap.nTables];
        for (int i = 0; i < cmap.nTables; i++) {
            cmap.encodings[i] = new CMapEncoding();
            cmap.encodings[i].platformID = readUnsignedShort();
            cmap.encodings[i].encodingID = readUnsignedShort();
            cmap.encodings[i].relativeOffset = (int) readUnsignedLong();
            cmap.encodings[i].absoluteOffset =
                cmap.encodings[i].relativeOffset + cmap.offset;
        }

        // only the Windows platform encodings are read
        for (int i = 0; i < cmap.nTables; i++) {
            CMapEncoding encoding = cmap.encodings[i];
            if (encoding.platformID == 3) {
                if (encoding.encodingID == 0 || encoding.encodingID == 1) {
                    _offset = encoding.absoluteOffset;
                    int format = readUnsignedShort();
                    if (format == 4) {
                        readFormat4CMAP(
                            unicodeCodeToGlyphNumber,
                            glyphIndexToUnicode,
                            ansiCodesForUnicodeValue,
                            encoding.encodingID);
                    }
                } else if (encoding.encodingID == 10) {
                    _offset = encoding.absoluteOffset;
                    int format = readUnsignedShort();
                    if (format == 4) {
                        readFormat4CMAP(
                            unicodeCodeToGlyphNumber,
                            glyphIndexToUnicode,
                            ansiCodesForUnicodeValue,
                            encoding.encodingID);
                    } else if (format == 12) {
                        readFormat12CMAP(
                            unicodeCodeToGlyphNumber,
                            glyphIndexToUnicode,
                            ansiCodesForUnicodeValue,
                            encoding.encodingID);
                    }
                }
            }
        }
        return cmap;
    }

    public int getStrikeoutThickness() {
        return toPDFUnits(getOS2YStrikeoutSize());
    }

    public int getStrikeoutOffset() {
        return toPDFUnits(getOS2YStrikeoutPosition());
    }

    public int getUnderlineOffset() {
        if (_postTable == null) {
            return -105;
        } else {
            return toPDFUnits(_postTable.underlinePosition);
        }
    }

    public int getUnderlineThickness() {
        if (_postTable == null) {
            return 73;
        } else {
            return toPDFUnits(_postTable.underlineThickness);
        }
    }

    public int getSuperscriptOffset() {
        return toPDFUnits(getOS2YSuperscriptYOffset());
    }

    public int getSubscriptOffset() {
        return toPDFUnits(getOS2YSubscriptYOffset());
    }

    public int getOverlineOffset() {
        return 73;
    }

    public int getLastChar() {
        if (_control != null) {
            return _control.lastChar;
        } else {
            return 0;
        }
    }

    public int getFirstChar() {
        if (_control != null) {
            return _control.firstChar;
        } else {
            return 0;
        }
    }

    public int[] getAnsiWidths() {
        return _ansiWidths;
    }

    public void initialiseAnsiWidths() {
        // every ANSI code starts with the width of the .notdef glyph
        _ansiWidths = new int[256];
        int noDefWidth = getWidthOfNoDefCharacter();
        for (int i = 0; i < _ansiWidths.length; i++) {
            _ansiWidths[i] = noDefWidth;
        }
    }

    public GenericMap getWidthsByCharacterCode() {
        return _widths_for_character_code;
    }
    void readFormat12CMAP(
            GenericMap unicodeCodeToGlyphIndex,
            GenericMap glyphIndexToUnicode,
            GenericMap ansiCodesForUnicodeValue,
            int encodingID) {
        if (_control == null) {
            _control = new ControlData();
        }

        readUnsignedShort(); // reserved
        readUnsignedLong(); // table length
        readUnsignedLong(); // language
        long ngroups = readUnsignedLong();
        for (long group_no = 0; group_no < ngroups && _offset + 12 <= _data.length; group_no++) {
            long startCharCode = readUnsignedLong();
            long endCharCode = Math.min(readUnsignedLong(), 0x10FFFFL);
            long startGlyphID = readUnsignedLong();
            for (long charCode = startCharCode; charCode <= endCharCode; charCode++) {

                if (charCode > _control.lastChar) {
                    _control.lastChar = (int)charCode;
                }
                if (_control.firstChar == -1
                        || charCode < _control.firstChar) {
                    _control.firstChar = (int)charCode;
                }
                long glyphIdx = startGlyphID + (charCode - startCharCode);
                unicodeCodeToGlyphIndex.put((int)charCode, (int)glyphIdx);
                glyphIndexToUnicode.setIntInt((int)glyphIdx, (int)charCode);

                updateListOfUnicodesForGlpyh((int)glyphIdx, (int)charCode);

                // widths are stored by glyph index; record them by character code too
                if (glyphIdx >= 0 && glyphIdx < _metricsHorizontal.length) {
                    _widths_for_character_code.put((int)charCode, _metricsHorizontal[(int)glyphIdx].getWidth());
                }

            }
        }
    }

    public void readTTCCollectionTable() {
        _offset = 0;
        _offset += 4; // ulCollectionTag
        _offset += 4; // ulVersion

        _num_fonts_in_collection = readUnsignedLong(); // NumFonts
        _collection_offsets = new long[(int)_num_fonts_in_collection];
	    for ( int i = 0; i < _num_fonts_in_collection; i++) {
            _collection_offsets[i] = readUnsignedLong(); // OffsetTable
        }
    }

    public long getCollectionOffset(int ttc_collection_index) {
        // ttc_collection_index  value ( 1 == first , 2 == second , 3 == third)....
        if (ttc_collection_index < 1  ||  ttc_collection_index > _collection_offsets.length) {
            throw new IbexException("invalid ttc_collection_index reading TTC file");
        }
        return _collection_offsets[ttc_collection_index - 1 ];
    }
}
