/*
 * Loads a Type 1 font from a PFB and PFM file pair and wraps it in a LogicalType1Font named after
 * the PFM face name. load must be called before makeUnicodeFont, which reads the loaded source.
 * Helpers build a WinAnsi width and Unicode-to-ANSI table and test WinAnsi names against the Adobe
 * standard Latin set.
 */
package ibex4.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.utils.Convert;

public class Type1FileReader
{
	private static final int MACSTYLE_BOLD = 1;
	private static final int MACSTYLE_ITALIC = 2;

	/**
	 * Maps unicode values to lists of Integer ANSI codes
	 */
	GenericMap _ansiCodesForUnicodeValue;

	private GenericMap /*unicode int*/ _unicodeToGlyphIndex = new GenericMap();
	private GenericMap /*glyphIndex int*/ _glyphIndexToUnicode = new GenericMap();

	private Type1FileInMemory _sourceFileInMemory;

	// Widths of the 256 ANSI characters
	private int [] _ansiWidths;

	public void load(String fileName_pfb, String filename_pfm)
	{
		try
		{
			_sourceFileInMemory=new Type1FileInMemory();
			_sourceFileInMemory.load(fileName_pfb, filename_pfm);
		}
		catch (Exception ex)
		{
			throw new IbexException(ex);
		}

	}

	private void initialiseAnsiTables()
	{
		// Every slot starts at the .notdef width, which the PFM side takes from its first extent
		// entry, or 0 without an extent table.
		_ansiWidths = new int[256];
		_ansiCodesForUnicodeValue = new GenericMap();

		int noDefWidth = _sourceFileInMemory.getWidthOfNoDefCharacter();

		// Default all characters to .notdef width
		for (int i=0; i<256; i++)
			_ansiWidths[i] = noDefWidth;

		// Codes below 0x20 are left out; several ANSI codes can share one Unicode value, so a
		// repeat appends to the existing list.
		for (int ansiCode = 0x20; ansiCode < WinAnsiEncoding.size(); ++ansiCode)
		{
			int unicodeValue = WinAnsiEncoding.getUnicodeForAnsi(ansiCode);

			GenericList ansiValues = (GenericList)_ansiCodesForUnicodeValue.getObject(unicodeValue);
			if (ansiValues==null)
			{	ansiValues = new GenericList();
				_ansiCodesForUnicodeValue.setObject(unicodeValue, ansiValues);
			}

			ansiValues.add(ansiCode);
		}
	}

	private boolean isAbobeRoman() {
		boolean isAdobeRoman = true;

		// A "notdef" name is ignored, and codes with no name leave the result unchanged; any other
		// name outside the Adobe standard Latin set makes it false.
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

	public LogicalType1FontBase makeUnicodeFont()
	{
		LogicalType1Font font = new LogicalType1Font();
		font.setSourceFont(_sourceFileInMemory);

		String fontName = _sourceFileInMemory.getFontName();
		// Without a face name, the current time in milliseconds becomes the base font name.
		if (fontName==null)
			fontName = Convert.toString(System.currentTimeMillis());
		font.setBaseFont(fontName);

		return font;
	}

}
