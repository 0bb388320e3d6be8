/*
 * Pairs the two halves of a Type 1 font: a PFM file parsed for metrics, face name, kerning and
 * character-set translation, and a PFB file parsed into the font program's byte segments. load
 * must run first, because every getter reads from the two parsers it fills. Metric getters forward
 * to the PFM side, while font data and segment lengths come from the PFB side. The Adobe Roman
 * flag is only held here for callers to set and read.
 */
package ibex4.fonts;

import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;

/**
 * Holds the PFB and PFM parts of a Type 1 PostScript font.
 */
public class Type1FileInMemory
{
	private Type1PFBFile _pfb_file = new Type1PFBFile();
	private Type1PFMFile _pfm_file = new Type1PFMFile();

	private String _file_name_pfb;
	private String _file_name_pfm;

	public static final int GLYPHS_IN_MAC_STANDARD_ORDER = 257;

	/**
	 * Indicates whether this font matches Adobe Roman; false until set.
	 */
	private boolean _isAdobeRoman=false;

	public void setIsAdobeRoman(boolean b) {
		_isAdobeRoman = b;
	}
	public boolean getIsAdobeRoman() {
		return _isAdobeRoman;
	}

	public String getFileName()
	{
		return _file_name_pfb;
	}

	/**
	 * Sets up all the file fields
	 */
	public void load(String file_name_pfb, String file_name_pfm)
	{
		// Both names are stored before parsing, so getFileName reports the PFB path even when a
		// parse below throws.
		_file_name_pfb = file_name_pfb;
		_file_name_pfm = file_name_pfm;

		try
		{
			// The PFM header is parsed before the PFB; an exception from either is logged and
			// rethrown wrapped in IbexException.
			_pfm_file.load(_file_name_pfm).parseHeader();
			_pfb_file.load(_file_name_pfb).parse();
		}
		catch(Exception e) {
			Logger.getLogger().warning(e);
			throw new IbexException(e);
		}
	}

	public String getFontName()
	{
		return _pfm_file.getFontName();
	}

	public int getWidthOf(int ch, float font_size) {
		if(_pfm_file == null) {
			return (int)( font_size * 1000.0f );
		}
		return _pfm_file.getWidthOf(ch, font_size);
	}

	public boolean getSupportsCodePoint(int code_point)
	{
		if(_pfm_file == null)
			return false;
		else
			return _pfm_file.getSupportsCodePoint(code_point);
	}

	public int getSubscriptOffset()
	{
		return _pfm_file.getSubscriptOffset();
	}

	public int getSuperscriptOffset()
	{
		return _pfm_file.getSuperscriptOffset();
	}

	public int getStrikeoutOffset()
	{
		return _pfm_file.getStrikeoutOffset();
	}

	public int getStrikeoutThickness() {
		return _pfm_file.getStrikeoutThickness();
	}

	public int getAscender()
	{
		return _pfm_file.getAscender();
	}

	/**
	 * The PFM lower-case descent is returned negated, so a stored value of 200 comes back as -200.
	 */
	public int getDescender()
	{
		return -_pfm_file.getDescender();
	}

	public int getCapHeight()
	{
		return _pfm_file.getCapHeight();
	}

	public float getItalicAngle()
	{
		return _pfm_file.getItalicAngle();
	}

	public int getMinWidth()
	{
		return _pfm_file.getMinWidth();
	}

	public int getMaxWidth()
	{
		return _pfm_file.getMaxWidth();
	}

	public int [] getWidths()
	{
		return _pfm_file.getWidths();
	}

	public int getFirstChar()
	{
		return _pfm_file.getFirstChar();
	}

	public int getLastChar()
	{
		return _pfm_file.getLastChar();
	}

	public int getWidthOfNoDefCharacter() {
		return _pfm_file.getWidthOfNoDefCharacter();
	}

	/**
	 * Returns the ASCII, encrypted and optional trailing PFB segments joined in that order, or an
	 * empty array when the first two segments were never filled.
	 */
	public byte [] getFontData()
	{
		return _pfb_file.getFontData();
	}

	public int getLength1()
	{
		return _pfb_file.getLength1();
	}

	public int getLength2()
	{
		return _pfb_file.getLength2();
	}

	public int getLength3()
	{
		return _pfb_file.getLength3();
	}

	public int getUnderlineThickness()
	{
		return _pfm_file.getUnderlineThickness();
	}
	public int getUnderlineOffset()
	{
		return _pfm_file.getUnderlineOffset();
	}
	public int getOverlineOffset()
	{
		return _pfm_file.getOverlineOffset();
	}

	/**
	 * Returns the adjustment stored for the byte pair, or 0 where none was recorded.
	 */
	public int getKerningX(int c1, int c2)
	{
		if(_pfm_file == null)
			return 0;
		else
			return _pfm_file.getKerningX(c1, c2);
	}

	/**
	 * Maps a Unicode code point to a byte code through the code page chosen by the PFM character
	 * set.
	 */
	public int translate(int code_point)
	{
		if(_pfm_file == null)
			return code_point;
		else
			return _pfm_file.translate(code_point);
	}

}
