package ibex4.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.exceptions.NoSuchTableException;
import ibex4.fonts.truetype.tables.HeadTable;
import ibex4.fonts.truetype.tables.KerningSubTable;
import ibex4.fonts.truetype.tables.KerningTable;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

/**
 * Reads data from a TTFileInMemory and copies the parts of interest
 * into a LogicalCompositeFont and its descendant font.
 */
public class TTFFileReader {

	public static final int TTC_NOT_A_COLLECTION = 0;

	private static final int MACSTYLE_BOLD = 1;
	private static final int MACSTYLE_ITALIC = 2;

	/**
	 * Maps unicode values to lists of Integer ANSI codes
	 */
	GenericMap _ansiCodesForUnicodeValue;

	private GenericMap /*unicode int*/ _glyphIndexToUnicode = new GenericMap();
	private GenericMap /*glyphIndex int*/ _unicodeToGlyphIndex = new GenericMap();

	private TTFileInMemory _sourceFileInMemory;

	/**
	 * Files which aren't True-Type Collections (.ttc) are loaded with
	 * ttc_collection_index set to TTC_NOT_A_COLLECTION.
	 * Any other value reads the collection table and loads the font
	 * at that index's offset in the collection.
	 */
	public void load(String file_name, int ttc_collection_index)
	{
		try
		{
			int start_offset = 0;
			if (ttc_collection_index == TTC_NOT_A_COLLECTION)
			{
				_sourceFileInMemory=new TTFileInMemory();
				_sourceFileInMemory.load(file_name);
			}
			else
			{
				start_offset=loadSourceFileFromTTC(file_name, ttc_collection_index);
			}

			// parsing tables
			_sourceFileInMemory.readTableDirectory(start_offset);

			_sourceFileInMemory.readHead();			 // Load table "head"
			 _sourceFileInMemory.readMaxp();			 // Table "maxp"
			 _sourceFileInMemory.readHhea();

			_sourceFileInMemory.readHmtx();

			// Set up the ANSI tables after readHmtx
			initialiseAnsiTables();

			_sourceFileInMemory.readOS2();

			_sourceFileInMemory.readLoca();
			try
			{
				_sourceFileInMemory.readPclt();
			}
			catch (NoSuchTableException ntex)
			{ // table may be absent - continue.
			}

			_sourceFileInMemory.readNameTable();

			try
			{
				if ( _sourceFileInMemory.tableExists("kern") )
					_sourceFileInMemory.readKerningTable();
			}
			catch (NoSuchTableException ntex)
			{ // table is optional - continue
			}

			_sourceFileInMemory.readCmap(_unicodeToGlyphIndex, _glyphIndexToUnicode, _ansiCodesForUnicodeValue);

			_sourceFileInMemory.readPostTable();

			_sourceFileInMemory.setIsAdobeRoman(getIsAbobeRoman());

		}
		catch (Exception ex)
		{
			throw new IbexException(ex);
		}
	}

	private int loadSourceFileFromTTC(String file_name, int ttc_collection_index) {
		_sourceFileInMemory = new TTFileInMemory();
		_sourceFileInMemory.load(file_name);
		_sourceFileInMemory.readTTCCollectionTable();

		int offset =(int)_sourceFileInMemory.getCollectionOffset(ttc_collection_index);
		return offset;
	}

	private void initialiseAnsiTables() {
		_sourceFileInMemory.initialiseAnsiWidths();
		_ansiCodesForUnicodeValue = new GenericMap();
		for (int ansiCode = 0x20; ansiCode < WinAnsiEncoding.size(); ++ansiCode)
		{
			int unicodeValue = WinAnsiEncoding.getUnicodeForAnsi(ansiCode);
			GenericList ansiValues = (GenericList)_ansiCodesForUnicodeValue.getObject(unicodeValue);
			if (ansiValues == null)
			{
				ansiValues = new GenericList();
				_ansiCodesForUnicodeValue.setObject(unicodeValue, ansiValues);
			}
			ansiValues.add(ansiCode);
		}
	}

	/**
	 * Converts a value in font units to PDF units using the head table,
	 * or returns it unchanged if there is no head table.
	 */
	int toPDFUnits(int value)
	{	HeadTable head = _sourceFileInMemory.getHeadTable();
		if (head != null)
			return head.convertTTFToPDF(value);
		else
			return value;
	}

	/**
	 * Returns true if every named WinAnsi character (other than notdef)
	 * is in the Adobe standard Latin character set.
	 */
	private boolean getIsAbobeRoman() {
		boolean isAdobeRoman = true;

		for(int characterCode = 0x01; characterCode < 0x100; ++characterCode) {
			String unicodeName = WinAnsiEncoding.getUnicodeNameForAnsi(characterCode);
			if(unicodeName != null) {
				if(unicodeName.equals("notdef"))
					continue;
				else if(!AdobeStandardLatinCharacterSet.contains(unicodeName)) {
					isAdobeRoman = false;
				}
			}
		}
		return isAdobeRoman;
	}

	/**
	 * Produce a list of the ANSI codes that map to the glyph index given,
	 * according to the glyph metrics and _ansiCodesForUnicodeValue
	 */
	GenericList getAnsiCodesForGlyph(int glyph)
	{	GlyphMetric [] metrics = _sourceFileInMemory.getMetrics();
		GenericList results = new GenericList();

		// The glyph may not exist in this font, in which case skip this kerning entry
		if (glyph<0 || glyph>=metrics.length)
			return results;

		// Loop through all the unicode codes mapped to this glyph index
		for (int uc=0; uc < metrics[glyph]._unicodeCodes.size(); uc++)
		{	Object obj = metrics[glyph]._unicodeCodes.get(uc);
			if (obj==null)
				continue;
			// There are associated ANSI codes for this unicode value?
			int unicodeValue = IntHelper.intFromObject( metrics[glyph]._unicodeCodes.get(uc)) ;
			GenericList ansiValues = (GenericList)_ansiCodesForUnicodeValue.getObject(unicodeValue);
			if (ansiValues != null)
			{
			    Iterator iitr = ansiValues.iterator();
			    while (iitr.hasNext())
				{		Object i = iitr.next();
						results.add(i);
				}
			}
		}
		return results;
	}

	void calculateAnsiKerning(LogicalCompositeFont font)
	{	KerningTable kernTable =  _sourceFileInMemory.getKerningTable();
		if (kernTable==null)
			return;

		// Map ANSI code pairs for which KernPairs exist
		for (int subTable = 0; subTable < kernTable.subTables.length; subTable++)
		{
			KerningSubTable st = kernTable.subTables[subTable];
			for (int entry = 0; entry < st.nPairs; entry++)
			{
				int glyph1 = st.data[entry*3+0];
				int glyph2 = st.data[entry*3+1];
				int adjustment = st.data[entry*3+2];
				// Skip entries with a zero glyph or a zero adjustment
				if (glyph1 == 0 || glyph2 == 0 || adjustment == 0)
					continue;
				// A single glyph may have multiple ANSI codes associated with it
				GenericList list1 = getAnsiCodesForGlyph(glyph1);
				GenericList list2 = getAnsiCodesForGlyph(glyph2);
				for (int a=0; a< list1.size(); a++)
					for (int b=0; b< list2.size(); b++)
					{
						int cc1 = IntHelper.intFromObject(list1.get(a));
						int cc2 = IntHelper.intFromObject(list2.get(b));
						font.setKerningX((char)cc1, (char)cc2, toPDFUnits(adjustment));
					}
			}
		}
	}

	public LogicalCompositeFont makeUnicodeFont(RenderingContext rc)
	{	LogicalCompositeFont font = new LogicalCompositeFont();

		font.setTTFFile(_sourceFileInMemory);


		String fontName = _sourceFileInMemory.getFontName();
		if (fontName==null)
			fontName = Convert.toString(System.currentTimeMillis());
		LogicalCIDFontType2 true_type_font;
		true_type_font = font.getDescendant();
		true_type_font.setBaseFont(rc, fontName);

		true_type_font.setUnicodeToGlyphIndexes(_unicodeToGlyphIndex, _glyphIndexToUnicode);
		true_type_font.setGlyphMetrics(
			_sourceFileInMemory.getMetrics() );

		font.setAscender(toPDFUnits(_sourceFileInMemory.getHHEA_Ascender()));
		font.setDescender(toPDFUnits(_sourceFileInMemory.getHHEA_Descender()));


		calculateAnsiKerning(font);

		return font;
	}

}
