/*
 * Parses a PFM metrics file held in memory. parseHeader walks the fixed header by byte offset,
 * reads the face name, then follows header offsets to the extended metrics, the extent (width)
 * table and, when present, the pair-kerning table. All loaders move the shared _offset, and
 * loadExtMetrics must run before loadKerningTable because it supplies the pair count. The getters
 * answer width, metric, kerning and Unicode-to-byte queries from the parsed fields, returning 0 or
 * false where a table was absent.
 */
package ibex4.fonts;

import ibex4.constants.UnicodeToAnsiTranslator;
import ibex4.logging.Logger;

public class Type1PFMFile extends LowLevelFile {
	private int _dfPairKernTableOffset;
	private int _etmKernPairs;

	private short[] _kerningData;

	private int _dfMaxWidth;

	private int _etmSlant;

	private int _etmCapHeight;

	private int _firstChar;
	private int _lastChar;
	private int _ascender;

	private int _etmLowerCaseDescent;

	private String _font_name;

	private int[] _extentTable;
	private int _etmStrikeOutOffset;
	private int _etmStrikeOutWidth;

	private int _etmSubScript;
	private int _etmSuperScript;

	private int _etmUnderlineOffset;
	private int _etmUnderlineWidth;

	private int _etmOverlineOffset = 0;

	private int _dfCharSet = 0;

	public Type1PFMFile load(String file_name) {
		super.loadData(file_name);
		return this;
	}

	public int getStrikeoutOffset() {
		return _etmStrikeOutOffset;
	}

	public int getStrikeoutThickness() {
		return _etmStrikeOutWidth;
	}

	public int getSubscriptOffset() {
		return _etmSubScript;
	}

	public int getSuperscriptOffset() {
		return _etmSuperScript;
	}

	public String getFontName() {
		return _font_name;
	}

	/**
	 * Offsets advance by field size: a WORD at 0 and a DWORD at 2 leave the offset at 6, and
	 * skipping 60 reaches 66.
	 */
	public void parseHeader()
	{		_offset = 0;

		readType1WORD(); // 0
		readType1DWORD(); // 2
		_offset += 60; // 6
		_offset += 2; // 66
		_offset += 2; // 68
		_offset += 2; // 70
		_offset += 2; // 72
		_ascender = readType1WORD(); // 74
		_offset += 2;
		_offset += 2;
		readByte(); // 80
		_offset++;
		_offset++;
		_offset += 2;
		_dfCharSet = readUnsignedByte(); // 85
		_offset += 2;
		_offset += 2;
		_offset++;
		_offset += 2;
		_dfMaxWidth = readType1WORD(); // 93
		_firstChar = readUnsignedByte(); // 95
		_lastChar = readUnsignedByte(); // 96
		_offset++;
		_offset++;
		_offset += 2;
		_offset += 4;
		int offsetToFaceNameBuffer = readType1DWORD(); // 105
		// The face name lives elsewhere in the file, so the position is saved, the string is read
		// at its own offset, and the position is restored before the header walk continues.
		int save = _offset;
		_offset = offsetToFaceNameBuffer;
		_font_name = readZeroTerminatedString();
		_offset = save;
		_offset += 4;
		_offset += 4;
		readType1WORD(); // 117
		int dfExtMetricsOffset = readType1DWORD(); // 119
		int dfExtentTable = readType1DWORD(); // 123
		_offset += 4; // ignore origin
		_dfPairKernTableOffset = readType1DWORD();

		readType1DWORD();
		readType1DWORD();
		loadExtMetrics(dfExtMetricsOffset);
		loadExtentTable(dfExtentTable);

		// Kerning is loaded only when the header gives a table offset and the extended metrics
		// counted at least one pair.
		if((_dfPairKernTableOffset != 0) && (_etmKernPairs >  0))
				loadKerningTable();
	}

	private void loadKerningTable() {
		_offset = _dfPairKernTableOffset;

		// Flat table indexed by (first << 8) + second; codes 65 and 86 land in slot 65*256+86 =
		// 16726. Pairs with a zero or out-of-range code are read but not stored.
		_kerningData = new short[256 * 256];

		readType1SHORT(); // skip the pair count

		for(int i = 0; i < _etmKernPairs; ++i) {
			int char1 = readUnsignedByte();
			int char2 = readUnsignedByte();
			int kpKernAmount = readType1SHORT();

			if(char1 > 0 && char1 < 256 && char2 > 0 && char2 < 256)
				_kerningData[(char1 << 8) + char2] = (short)kpKernAmount;
		}
	}

	/**
	 * An offset of 0 leaves these fields at 0, including the kern pair count, which in turn keeps
	 * kerning from loading.
	 */
	private void loadExtMetrics(int offset) {
		if (offset==0)
			return;
		_offset = offset;

		readType1SHORT();
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_etmCapHeight = readType1SHORT(); /* cap height in font units */
		_offset += 2;
		_offset += 2;
		_etmLowerCaseDescent = readType1SHORT();
		_etmSlant = readType1SHORT(); /* slant angle in tenths of a degree */
		_etmSuperScript  = readType1SHORT();
		_etmSubScript  = readType1SHORT();
		_offset += 2;
		_offset += 2;
		_etmUnderlineOffset = readType1SHORT();
		_etmUnderlineWidth = readType1SHORT();
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_offset += 2;
		_etmStrikeOutOffset = readType1SHORT();
		_etmStrikeOutWidth = readType1SHORT();
		_etmKernPairs = readType1WORD(); /* number of kerning pairs */
		_offset += 2;
	}

	private void loadExtentTable(int offset) {
		if (offset==0)
			return;
		_offset = offset;

		// One width per code from _firstChar to _lastChar inclusive, so 32 to 255 gives 224
		// entries.
		int nchars = (_lastChar - _firstChar + 1);

		_extentTable = new int[nchars];

		for(int i = 0; i < nchars; ++i)
			_extentTable[i] = readType1SHORT();
	}

	public int getWidthOf(int code_point, float font_size) {
		if(_extentTable == null)
			return 0;

		// Codes are indexed relative to _firstChar: with _firstChar 32, code 65 reads entry 33;
		// codes outside the range give 0.
		int index = code_point - _firstChar;

		if(index >= 0 && index < _extentTable.length)
			return (int)(_extentTable[index] * font_size);
		else
			return 0;
	}

	public boolean getSupportsCodePoint(int code_point) {
		if(_extentTable == null)
			return false;

		int index = code_point - _firstChar;

		if(index >= 0 && index < _extentTable.length)
			return true;
		else
			return false;
	}
	public int getAscender() {
		return _ascender;
	}

	public int getDescender() {
		return _etmLowerCaseDescent;
	}

	public int getCapHeight() {
		return _etmCapHeight;
	}

	/**
	 * Stored in tenths of a degree, so -120 gives -12.0.
	 */
	public float getItalicAngle() {
		return _etmSlant / 10.0f;
	}

	public int getMinWidth() {
		return 1;
	}

	public int getMaxWidth() {
		return _dfMaxWidth;
	}

	public int [] getWidths()
	{
		return _extentTable;
	}

	public int getFirstChar() {
		return _firstChar;
	}

	public int getLastChar() {
		return _lastChar;
	}

	public int getWidthOfNoDefCharacter()
	{
		if(_extentTable != null && _extentTable.length > 0)
			return _extentTable[0];
		else
			return 0;
	}

	public int getUnderlineThickness()
	{
		return _etmUnderlineWidth;
	}

	public int getUnderlineOffset()
	{
		return -_etmUnderlineOffset;
	}

	public int getOverlineOffset()
	{
		return _etmOverlineOffset;
	}

	public int getKerningX(int c1, int c2)
	{
		if(_kerningData != null)
		{
			int index = (c1 << 8) + c2;

			if(index >= 0 && index < _kerningData.length)
			{
				return _kerningData[index];
			}
		}

		return 0;
	}

	/**
	 * _dfCharSet from the header picks the table: 0 and 1 use the ANSI translator, each listed
	 * value uses its code page, and any other value is logged as severe and falls back to the 1250
	 * table.
	 */
	public int translate(int code_point)
	{
		switch(_dfCharSet)
		{
			case 0x00:
			case 0x01:
				return UnicodeToAnsiTranslator.translate((char)code_point);
			case 0x02:
				return CodePage42.getGlyphIndex(code_point);
			case 0xA1:
				return CodePage1253.getGlyphIndex(code_point);
			case 0xA2:
				return CodePage1254.getGlyphIndex(code_point);
			case 0xA3:
				return CodePage1258.getGlyphIndex(code_point);
			case 0xB1:
				return CodePage1255.getGlyphIndex(code_point);
			case 0xB2:
				return CodePage1256.getGlyphIndex(code_point);
			case 0xBA:
				return CodePage1257.getGlyphIndex(code_point);
			case 0xCC:
				return CodePage1251.getGlyphIndex(code_point);
			case 0xDE:
				return CodePage874.getGlyphIndex(code_point);
			case 0xEE:
				return CodePage1250.getGlyphIndex(code_point);
			default:
				Logger.getLogger().severe("no code table found for character set " + _dfCharSet);
				return CodePage1250.getGlyphIndex(code_point);
		}
	}

}
