/*
 * Resolves an element's font-family, font-weight and font-style into a concrete ILogicalFont for
 * rendering. getFont splits the family list and tries each name through getFontByName.
 * getFontByName checks a per-instance cache keyed by lowercase name+weight+style, and otherwise
 * asks FontDatabase for the best match. A match is a built-in font object, a TrueType file or a
 * Type 1 PFB/PFM pair, and each file is loaded once per path and given a generated unique name.
 * When a lookup or load fails, Helvetica is cached in its place, so fonts and failures are shared
 * only among lookups made through the same factory.
 */
package ibex4.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.fontdatabase.FontDatabase;
import ibex4.fontdatabase.FontDatabaseEntry;
import ibex4.fontdatabase.FontDatabaseMatchResult;
import ibex4.fonts.generated.Courier;
import ibex4.fonts.generated.CourierBold;
import ibex4.fonts.generated.CourierBoldOblique;
import ibex4.fonts.generated.CourierOblique;
import ibex4.fonts.generated.Helvetica;
import ibex4.fonts.generated.HelveticaBold;
import ibex4.fonts.generated.HelveticaBoldOblique;
import ibex4.fonts.generated.HelveticaOblique;
import ibex4.fonts.generated.Symbol;
import ibex4.fonts.generated.TimesBold;
import ibex4.fonts.generated.TimesBoldItalic;
import ibex4.fonts.generated.TimesItalic;
import ibex4.fonts.generated.TimesRoman;
import ibex4.fonts.generated.ZapfDingbats;
import ibex4.interfaces.ILogicalFont;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public class FontFactory
{	
	/**
	 * Shared built-in font objects, one per base font; HELVETICA also serves as the fallback
	 * throughout this class.
	 */
	public static final ILogicalFont COURIER = new Courier();
	public static final ILogicalFont COURIERBOLD = new CourierBold();
	public static final ILogicalFont COURIERITALIC = new CourierOblique();
	public static final ILogicalFont COURIERBOLDITALIC = new CourierBoldOblique();
	public static final ILogicalFont HELVETICA = new Helvetica();
	public static final ILogicalFont HELVETICABOLD = new HelveticaBold();
	public static final ILogicalFont HELVETICAITALIC = new HelveticaOblique();
	public static final ILogicalFont HELVETICABOLDITALIC = new HelveticaBoldOblique();
	public static final ILogicalFont TIMES = new TimesRoman();
	public static final ILogicalFont TIMESBOLD = new TimesBold();
	public static final ILogicalFont TIMESITALIC = new TimesItalic();
	public static final ILogicalFont TIMESBOLDITALIC = new TimesBoldItalic();
	public static final ILogicalFont ZAPF = new ZapfDingbats();
	public static final ILogicalFont SYMBOL = new Symbol();
	/**
	 * Passed as code_point to getFont to skip the glyph-coverage check and take the first family
	 * name that resolves.
	 */
	public static final int CODE_POINT_IGNORED = -1;

	/**
	 * Loaded TrueType fonts keyed by file path, so a file is parsed once even when requested under
	 * several names or weights.
	 */
	private GenericMap _trueTypefontsByFileName = new GenericMap();
	/**
	 * Loaded Type 1 fonts, keyed by the PFM path rather than the PFB path.
	 */
	private GenericMap _type1fontsByFileName = new GenericMap();
	private GenericMap _fontsInformed = new GenericMap();

	private boolean _suppressUsedButNotDefinedMessage;

	private ILogicalFont _fallback = HELVETICA;
	/**
	 * Counter behind the generated unique names; TrueType (F-n) and Type 1 (Font-n) loads share
	 * it, and the first font loaded by either route gets 0.
	 */
	private long _fontNumberSource;

	/**
	 * Resolved fonts keyed by lowercase font-name+weight+style, such as arial+bold+italic;
	 * failures are cached as Helvetica, so a bad combination is looked up and logged once.
	 */
	private GenericMap _documentFonts = new GenericMap();

	/**
	 * Tries the comma-separated font-family names in order and returns the first font that
	 * supports code_point; the last name, or any name when code_point is -1, is returned as soon
	 * as it resolves, unchecked. Example: family "'Symbol', Arial" with code point 0x41 skips
	 * Symbol if it lacks that glyph, then returns Arial because it is last. Helvetica is returned
	 * if no candidate yields a font.
	 */
	public ILogicalFont getFont(ObjectWithAttributes source, int code_point)
	{
		RenderingContext rc = source.getRC();
		// font-family
		String font_name = source.get(Ids.FONT_FAMILY).getString(source);

		GenericList font_names = new GenericList();
		// A single name goes in untrimmed; getFontByName strips any surrounding quote itself.
		if (font_name.indexOf(",") == -1)
		{
			font_names.push_back(font_name);
		}
		else
		{
			String[] parts = StringHelper.Split(font_name, ',');
			for (int i = 0; i < parts.length; i++)
			{
				// Each entry is trimmed and loses at most one leading and one trailing quote of
				// either kind, so 'Times New Roman' becomes Times New Roman.
				String trim = parts[i].trim();
				if(trim.startsWith("\"") || trim.startsWith("'"))
				{
					trim = trim.substring(1);
				}

				if(trim.endsWith("\"") || trim.endsWith("'"))
				{
					trim = trim.substring(0, (trim.length() - (1 - 0)));
				}
				font_names.push_back(trim);
			}
		}

		int font_count = font_names.size();
		int last_count = font_count - 1;
		for (int i = 0; i < font_count; i++)
		{
			String one_font = (String) font_names.getAt(i);
			try
			{
				_suppressUsedButNotDefinedMessage = true;
				ILogicalFont ilog = getFontByName(rc, source, one_font);
				if (ilog == null)
				{
					//didn't find it.
				}
				else if (last_count == i || -1 == code_point)
				{
					//exit with the last font in the list
					return ilog;
				}
				else if (!ilog.getSupportsCodePoint(code_point))
				{
					//present but won't print that code point
				}
				else
				{
					return ilog;
				}
			}
			finally
			{
				_suppressUsedButNotDefinedMessage = false;
			}
		}
		return HELVETICA;
	}

	/**
	 * Resolves one family name with the element's weight and style: cache first, then the
	 * database's best match, loading a font file when the match is not built in. Every path that
	 * misses the cache stores its result in _documentFonts under the combined key, Helvetica
	 * included.
	 */
	private ILogicalFont getFontByName(RenderingContext rc,
			ObjectWithAttributes source,
			String font_name)
	{
		//strip out double or single quotes
		if ((font_name != null) && (font_name.length() > 0))
		{
			// Strips one leading, then one trailing quote: for 'Arial' the first step keeps
			// everything after the opening quote, giving Arial', and the second drops the closing
			// one.
			char c = font_name.charAt(0);
			if (c == '\"' || c == '\'')
				font_name = font_name.substring(1, (font_name.length() - (1 - 1)));

			if (font_name.length() > 0)
			{
				c = font_name.charAt(font_name.length() - 1);
				if (c == '\"' || c == '\'')
					font_name = font_name.substring(0, (font_name.length() - (1 - 0)));
			}
		}

		// font-weight and font-style
		String font_weight = source.get(Ids.FONT_WEIGHT).getString(source);
		String font_style = source.get(Ids.FONT_STYLE).getString(source);

		//check to see if we have already encountered the font
		//using the font name and string value combinations
		//we will use this as the "original request"

		// FONT-NAME+FONT-WEIGHT+FONT-STYLE
		String combined = new StringBuffer().append(font_name).append("+")
				.append(font_weight).append("+").append(font_style).toString();

		//these are for the family="xx" request and for
		//the ultimate substitution to be stored as.
		String windowsName = font_name;

		/*
		 * Lower case as font names are case insensitive.
		 */
		combined = combined.toLowerCase();
		// Only the name and key are lowercased; windowsName keeps the requested spelling, and
		// weight and style go to the database as given.
		font_name = font_name.toLowerCase();

		ILogicalFont ilog = (ILogicalFont) _documentFonts.get(combined);
		if (ilog != null) return ilog;

		//subsequent mapping to check
		String combinedBeforeSubstitution = combined;

		FontDatabase db = FontDatabase.instance();
		FontDatabaseMatchResult result = db.getBestMatch(font_name, font_weight, font_style);

		// No match at all: warn, then cache Helvetica under the key so a repeat request returns it
		// silently.
		if(result == null)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("no font found for ").append("name='").append(font_name)
							.append("' weight='").append(font_weight).append("' style='")
							.append(font_style).append("'").toString());

			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			return ilog;
		}

		FontDatabaseEntry entry = result.entry;
		// 1 = built in, 2 = truetype, 3 = type 1
		if (entry.type == 1)
		{
			_documentFonts.put(combined, entry.logical);
			ilog = entry.logical;
			return ilog;
		}
		else if (entry.type == 2)
		{
			ilog = loadTrueTypeFont(rc, result, entry, font_name, font_style, combined, windowsName, combinedBeforeSubstitution);
		}
		else if (entry.type == 3)
		{
			ilog = loadType1Font(rc, result, entry, font_name, font_style, combined, windowsName, combinedBeforeSubstitution);
		}

		//built in fonts will not be null here.
		if (ilog == null)
		{
			// Reached when entry.type is none of 1, 2 or 3; both file loaders always return a
			// font.
			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			if ( !combined.equals(combinedBeforeSubstitution) )
				_documentFonts.put(combinedBeforeSubstitution, ilog);
		}

		if (ilog != null) return ilog;

		ILogicalFont ilogical_result = null;
		if (font_name != null)
			font_name = font_name.trim();

		if (font_name == null || font_name.length() == 0)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("Empty or null font-name using ")
							.append(_fallback.getBaseFont()).toString());

			ilogical_result = _fallback;
		}
		else
		{
			/**
			 * A search for an already added font which has been specified by name
			 */
			ilogical_result =
				(ILogicalFont) _documentFonts.get(font_name.toLowerCase());

			if (null == ilogical_result)
			{
				if (!_suppressUsedButNotDefinedMessage)
				{
					Object[] parameters = new Object[]
					{ "'" + font_name + "'", _fallback.getBaseFont() };

					Logger.getLogger().warning(new StringBuffer()
							.append("Font ").append(font_name)
							.append(" cannot be found, using ")
							.append(_fallback.getBaseFont()).toString());
				}
				ilogical_result = _fallback;

				// binding a  font-family name (as the key) to
				// the font impl object - to save the lookup above

				_documentFonts.put(font_name.toLowerCase(), ilogical_result);
			}
		}
		return ilogical_result;
	}


	/**
	 * Loads the matched TrueType file and returns what makeTTFont cached under combined, or
	 * Helvetica, also cached, when that is nothing or it throws. For a fake-bold match, the
	 * regular face is loaded under name+normal+style and wrapped in a BoldFontShim cached under
	 * the bold key. For example, arial+bold+normal becomes a shim over the font stored as
	 * arial+normal+normal.
	 */
	private ILogicalFont loadTrueTypeFont(RenderingContext rc, FontDatabaseMatchResult result,
			FontDatabaseEntry entry, String fontName, String fontStyle, String combined,
			String windowsName, String combinedBeforeSubstitution)
	{
		//a fake bold
		if(result != null && result.useFakeBold)
		{
			String combined2 = new StringBuffer().append(fontName).append("+")
				.append("normal+").append(fontStyle).toString();

			ILogicalFont normalVersion = (ILogicalFont)_documentFonts.get(combined2);
			if(normalVersion == null)
			{
				makeTTFont(rc, combined2, entry.filename, true, windowsName, entry.truetype_collection_index);
				normalVersion = (ILogicalFont)_documentFonts.get(combined2);
			}
			// If the regular face could not be produced, fall through and load the matched file
			// under the bold key itself.
			if( normalVersion != null)
			{
				BoldFontShim shim = new BoldFontShim(normalVersion);
				_documentFonts.put(combined, shim);
				return shim;
			}
		}

		ILogicalFont ilog = null;
		try
		{
			boolean unicode = true;
			// makeTTFont returns nothing, so its outcome is read back from _documentFonts by key.
			makeTTFont(rc, combined, entry.filename, unicode, windowsName, entry.truetype_collection_index);
			ilog = (ILogicalFont)_documentFonts.get(combined);
			if(ilog != null && !combined.equals(combinedBeforeSubstitution))
			{
				_documentFonts.put(combinedBeforeSubstitution, ilog);
			}
		}
		catch(Exception e)
		{
			//not found use the fallback
			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			if ( !combined.equals(combinedBeforeSubstitution) )
				_documentFonts.put(combinedBeforeSubstitution, ilog);
		}
		// Null when makeTTFont returned early or the reader produced no font.
		if(ilog == null)
		{
			//not found use the fallback
			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			if ( !combined.equals(combinedBeforeSubstitution) )
				_documentFonts.put(combinedBeforeSubstitution, ilog);
		}

		return ilog;
	}

	/**
	 * Loads one TrueType font from filename, with ttc_collection_index passed to the reader, and
	 * registers it in _documentFonts under the lowercased name. A file already loaded is just
	 * registered under the new name, sharing its font object and unique name. A load failure is
	 * logged and registers the fallback instead; a null filename or name registers nothing.
	 */
	public void makeTTFont(RenderingContext rc, String name, String filename,
			boolean unicode, String windowsName, int ttc_collection_index)
	{
		if (filename == null || name == null)
			return;

		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

		//use this as a track for the current font
		buff.append(filename).append("-true-").append(unicode);

		//fonts are cached by file name and also stored under the
		//requested name
		ILogicalFont existing = (ILogicalFont) _trueTypefontsByFileName.get(filename);
		if (existing != null)
		{
			//already loaded earlier
			_documentFonts.put(name.toLowerCase(), existing);
			return;
		}

		TTFFileReader reader = new TTFFileReader();
		try
		{
			reader.load(filename, ttc_collection_index);
			ILogicalFont font = reader.makeUnicodeFont(rc);
			if (font != null)
			{
				font.canSubset(rc.Settings.SubsetFonts);

				// give every loaded font a unique name
				buff.setLength(0);
				buff.append("F-").append(_fontNumberSource++);

				font.setUniqueName(buff.toString());
				font.setWindowsName(windowsName);

				_documentFonts.put(name.toLowerCase(), font);
				// Recorded by path only after a successful load, so a file that failed is read
				// again when requested under another name.
				_trueTypefontsByFileName.put(filename, font);
			}
		}
		catch (IbexException e)
		{
			// Both catch blocks register the fallback under the name, so the caller's read-back
			// finds Helvetica rather than null.
			Logger.getLogger().warning(new StringBuffer()
							.append("Failed to load truetype font ").append(name)
							.append(" from file ").append(filename).append(" using ")
							.append(_fallback.getBaseFont()).toString(), e);

			_documentFonts.put(name.toLowerCase(), _fallback);
		}
		catch (Exception e)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("Failed to load truetype font ").append(name)
							.append(" from file ").append(filename).append(" using ")
							.append(_fallback.getBaseFont()).toString(), e);

			_documentFonts.put(name.toLowerCase(), _fallback);
		}
	}

	/**
	 * Static form of the fallback; returns HELVETICA without any factory instance.
	 */
	public static ILogicalFont getFallback_DEP()
	{
		return HELVETICA;
	}

	/**
	 * Type 1 counterpart of loadTrueTypeFont, with the same fake-bold, read-back and Helvetica
	 * rules, passing the entry's PFB and PFM paths.
	 */
	private ILogicalFont loadType1Font(RenderingContext rc, FontDatabaseMatchResult result,
			FontDatabaseEntry entry, String fontName, String fontStyle, String combined,
			String windowsName, String combinedBeforeSubstitution)
	{
		ILogicalFont ilog = null;

		//a fake bold
		if(result != null && result.useFakeBold)
		{
			String combined2 = new StringBuffer().append(fontName).append("+")
				.append("normal+").append(fontStyle).toString();

			ILogicalFont normalVersion = (ILogicalFont)_documentFonts.get(combined2);
			if(normalVersion == null)
			{
				makeType1Font(rc, combined2, entry.filename, entry.filename_pfm, true, windowsName);
				normalVersion = (ILogicalFont)_documentFonts.get(combined2);
			}
			if( normalVersion != null)
			{
				BoldFontShim shim = new BoldFontShim(normalVersion);
				_documentFonts.put(combined, shim);
				return shim;
			}
		}

		try
		{
			boolean unicode = true;
			makeType1Font(rc, combined, entry.filename, entry.filename_pfm, unicode, windowsName);
			ilog = (ILogicalFont)_documentFonts.get(combined);
			if(ilog != null && !combined.equals(combinedBeforeSubstitution))
			{
				_documentFonts.put(combinedBeforeSubstitution, ilog);
			}
		}
		catch(Exception e)
		{
			//use fallback
			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			if ( !combined.equals(combinedBeforeSubstitution) )
				_documentFonts.put(combinedBeforeSubstitution, ilog);
		}

		if(ilog == null)
		{
			//use fallback
			ilog = HELVETICA;
			_documentFonts.put(combined, ilog);
			if ( !combined.equals(combinedBeforeSubstitution) )
				_documentFonts.put(combinedBeforeSubstitution, ilog);
		}
		return ilog;
	}

	/**
	 * Type 1 counterpart of makeTTFont; name and both paths must be non-null or nothing is
	 * registered. Reuse is decided by the PFM path alone, so entries sharing a PFM file get the
	 * same font object.
	 */
	public void makeType1Font(RenderingContext rc, String name, String filename_pfb,
			String filename_pfm, boolean unicode, String windowsName)
	{
		if (filename_pfb == null || filename_pfm == null || name == null)
			return;

		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		//use this as a track for the current font
		buff.append(filename_pfb).append("-true-").append(unicode);

		//fonts are cached by file name and also stored under the
		//requested name
		ILogicalFont existing = (ILogicalFont) _type1fontsByFileName.get(filename_pfm);
		if (existing != null)
		{
			//already loaded earlier
			_documentFonts.put(name.toLowerCase(), existing);
			return;
		}

		Type1FileReader reader = new Type1FileReader();
		try
		{
			reader.load(filename_pfb, filename_pfm);
			ILogicalFont font = reader.makeUnicodeFont();
			if (font != null)
			{
				font.canSubset(rc.Settings.SubsetFonts);

				// give every loaded font a unique name
				buff.setLength(0);
				buff.append("Font-").append(_fontNumberSource++);

				font.setUniqueName(buff.toString());
				font.setWindowsName(windowsName);

				_documentFonts.put(name.toLowerCase(), font);
				_type1fontsByFileName.put(filename_pfm, font);
			}
		}
		catch (IbexException e)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("Failed to load truetype font ").append(name)
							.append(" from file ").append(filename_pfb)
							.append("/").append(filename_pfm).append(" using ")
							.append(_fallback.getBaseFont()).toString(), e);

			_documentFonts.put(name.toLowerCase(), _fallback);
		}
		catch(Exception e)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("Failed to load truetype font ").append(name)
							.append(" from file ").append(filename_pfb).append("/")
							.append(filename_pfm).append(" using ")
							.append(_fallback.getBaseFont()).toString(), e);

			_documentFonts.put(name.toLowerCase(), _fallback);
		}
	}
}
