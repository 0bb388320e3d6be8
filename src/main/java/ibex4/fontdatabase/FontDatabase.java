/*
 * Keeps one table that maps lowercase font family names to FontList records, each holding up to
 * four variants: roman, bold, italic and bold italic. The single instance is built during class
 * initialisation; it seeds five built-in families, then reads an XML config with a SAX parser that
 * is handed this database. getBestMatch resolves a name, weight and style to an entry, falling
 * back to other variants and storing some fallbacks in the record for later calls. addFont and
 * setFontSubstitution change the same table.
 */
package ibex4.fontdatabase;

import ibex4.collections.IbexSortedList;
import ibex4.fonts.FontFactory;
import ibex4.logging.Logger;
import ibex4.xml.FontDatabaseParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class FontDatabase
{
    private static String WIN_NT_TRUETYPE_FONTS_IN_REGISTRY="software\\microsoft\\windows nt\\currentversion\\fonts";
    private static String WIN_NT_TYPE1_FONTS_IN_REGISTRY="software\\microsoft\\windows nt\\currentversion\\type 1 installer\\type 1 fonts";

    private static String WIN_98_TRUETYPE_FONTS_IN_REGISTRY="software\\microsoft\\windows\\currentversion\\fonts";
    private static String WIN_98_TYPE1_FONTS_IN_REGISTRY="software\\microsoft\\windows\\currentversion\\type 1 installer\\type 1 fonts";

    private static String WIN_NT_SYSTEM_DIR="system32";
    private static String WIN_98_SYSTEM_DIR="system";

	/**
	 * Created during class initialisation, so the built-in fonts and the config file are loaded
	 * once, on first use of the class.
	 */
	private static FontDatabase _instance=
	    new FontDatabase();

	/**
	 * Instance field initialisers run before this body, so _fonts is already an empty list here
	 * even though it is declared further down.
	 */
	private FontDatabase()
	{
	    /**
	       Set up some generic fonts.
	     */

	    FontList tmp_record=new FontList();

	    // Built-in entries wrap logical fonts from FontFactory with type code 1, while addFont
	    // uses 2 for TrueType and 3 otherwise.
	    tmp_record.roman=new FontDatabaseEntry(FontFactory.TIMES,1);
	    tmp_record.bold=new FontDatabaseEntry(FontFactory.TIMESBOLD,1);
	    tmp_record.italic=new FontDatabaseEntry(FontFactory.TIMESITALIC,1);
	    tmp_record.bolditalic=new FontDatabaseEntry(FontFactory.TIMESBOLDITALIC,1);
	    _fonts.put("times",tmp_record);

	    tmp_record=new FontList();

	    tmp_record.roman=new FontDatabaseEntry(FontFactory.HELVETICA,1);
	    tmp_record.bold=new FontDatabaseEntry(FontFactory.HELVETICABOLD,1);
	    tmp_record.italic=new FontDatabaseEntry(FontFactory.HELVETICAITALIC,1);
	    tmp_record.bolditalic=new FontDatabaseEntry(FontFactory.HELVETICABOLDITALIC,1);
	    _fonts.put("helvetica",tmp_record);


	    tmp_record=new FontList();

	    tmp_record.roman=new FontDatabaseEntry(FontFactory.COURIER,1);
	    tmp_record.bold=new FontDatabaseEntry(FontFactory.COURIERBOLD,1);
	    tmp_record.italic=new FontDatabaseEntry(FontFactory.COURIERITALIC,1);
	    tmp_record.bolditalic=new FontDatabaseEntry(FontFactory.COURIERBOLDITALIC,1);
	    _fonts.put("courier",tmp_record);


	    tmp_record=new FontList();

	    tmp_record.roman=new FontDatabaseEntry(FontFactory.ZAPF,1);
	    _fonts.put("zapfdingbats",tmp_record);


	    tmp_record=new FontList();

	    tmp_record.roman=new FontDatabaseEntry(FontFactory.SYMBOL,1);
	    _fonts.put("symbol",tmp_record);

	    // reading config file
	    
	    loadFontData();
	}


	public static FontDatabase instance()
	{
	    return _instance;
	}

	/**
	 * Chooses the config path, opens it from disk or the classpath, and parses it. Any exception
	 * after the path is chosen is logged as severe and swallowed, so the database keeps the
	 * built-ins plus whatever was added before the error.
	 */
	private void loadFontData()
	{
	    String userDir;

	    String baseName="ibexconfig.xml";
	    String configFileName=baseName;

	    // The default path is ibexconfig.xml in the working directory. Without user.dir, the bare
	    // name is resolved relative to the process.
	    userDir=System.getProperty("user.dir");
	    if (userDir!=null)
		{
		    StringBuffer buff=new StringBuffer(userDir);

		    try
			{
			    buff.append(File.separatorChar);
			    buff.append(configFileName);
			}
		    catch (Exception ex)
			{
			    throw new RuntimeException(ex);
			}
		    configFileName=buff.toString();
		}

	    // first check the IBEXCONFIG property

	    String env=java.lang.System.getProperty("IBEXCONFIG");

	    // These are Java system properties, not environment variables. IBEXCONFIG wins, the
	    // lowercase ibexconfig is read only when IBEXCONFIG is unset or empty, and either one
	    // replaces the whole path.
	    if ((null!=env) && (env.length()>0))
		{
		    configFileName=env;
		}
	    else
		{
		    env=java.lang.System.getProperty("ibexconfig");
		    if ((null!=env) && (env.length()>0))
			{
			    Logger.getLogger().info("ibexconfig="+env);
			    configFileName=env;
			}
		}

	    Logger.getLogger().info("loading config from "+configFileName);

	    InputStream fis=null;

	    try
		{
		    FontDatabaseParser parser = new FontDatabaseParser(this);
		    SAXParserFactory factory = SAXParserFactory.newInstance();
		    // Turning off external general and parameter entities stops the parser from resolving
		    // entity references against outside resources.
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    SAXParser saxParser = factory.newSAXParser();
		    try
			{
			    fis=new FileInputStream(configFileName);
			}
		    catch (FileNotFoundException e)
			{
			    // If we were unable to locate the specified config file
			    // let's see if we can find the config file as a resource from CLASSPATH.
			    String path=baseName;

			    // The classpath fallback looks for the default base name, even when a system
			    // property named a different file.
			    Logger.getLogger().info("attempting to load from ClassLoader.getSystemResourceAsStream ["+path+"]");
			    fis= ClassLoader.getSystemResourceAsStream(path);

			    if (null==fis)
				{
				    Logger.getLogger().info("attempting to load from Thread.currentThread().getContextClassLoader().getResourceAsStream ["+path+"]");
				    fis=(Thread.currentThread().getContextClassLoader().getResourceAsStream(path));
				}

			    // Fall back on throwing the exception
			    if (null==fis)
				{
				    throw e;
				}
			}

		    saxParser.parse(fis, parser);
		    fis.close();
		}
	    catch (FileNotFoundException e)
		{
		    Logger.getLogger().severe("FileNotFoundException loading font configuration from "+configFileName);
		}
	    catch (IOException e)
		{
		    Logger.getLogger().severe("IO exception loading font configuration from "+configFileName);
		}
	    catch (Exception e)
		{
		    Logger.getLogger().severe("exception loading font configuration from "+configFileName);
		}
	    finally
		{
		    // Also closes the stream on the error paths. Exceptions from close are ignored,
		    // including those from a second close after a successful parse.
		    if (null!=fis)
			{
			    try
				{
				    fis.close();
				}
			    catch(Exception ex)
				{
				}
			}
		}
	}


	/**
	 * Keyed by family or alias name; after setFontSubstitution, several keys can point to one
	 * FontList.
	 */
	private IbexSortedList _fonts=new IbexSortedList();

	/**
	 * Returns the table itself, so changes made through it affect later lookups.
	 */
	public IbexSortedList getAll()
	{
	    return _fonts;
	}


	/**
	 * Logs at info level. For example, arial wanting bold italic but given bold produces: cannot
	 * find exact match for font "arial+bold+italic" using "arial+bold+normal".
	 */
	private void reportMismatch(String fontName, boolean wantedBold, boolean wantedItalic,
				    boolean satisfiedBold, boolean satisfiedItalic)
	{
	    ibex4.utils.StringBuilder msg=new ibex4.utils.StringBuilder();

	    msg.append("cannot find exact match for font \"").append(fontName);

	    if (wantedBold)
		msg.append("+bold");
	    else
		msg.append("+normal");

	    if (wantedItalic)
		msg.append("+italic");
	    else
		msg.append("+normal");

	    msg.append("\"");

	    msg.append(" using \"").append(fontName);

	    if (satisfiedBold)
		msg.append("+bold");
	    else
		msg.append("+normal");

	    if (satisfiedItalic)
		msg.append("+italic");
	    else
		msg.append("+normal");

	    msg.append("\"");

	    Logger.getLogger().info(msg.toString());
	}

	/**
	   Resolves a font name, weight and style to the best available entry in the database.
	   Substitutions are remembered in the font's list for later lookups.
	 */

	public FontDatabaseMatchResult getBestMatch(String font_name, String font_weight, String font_style)
	{
	    if (font_name == null) {
		return null;
	    }

	    // The key is lowercased, so lookups ignore the caller's case. Unknown names log a warning
	    // and return null.
	    FontList list = (FontList) _fonts.get(font_name.toLowerCase());
		
	    if (list==null)
		{
		    Logger.getLogger().warning("no match for font name '"+font_name+"'");
		    return null;
		}

	    // Only the exact strings "bold", "700", "800" and "900" count as bold, so "600", "bolder"
	    // and null are treated as normal.
	    boolean bold = "bold".equals(font_weight)
		|| "900".equals(font_weight) ||
		"800".equals(font_weight) ||
		"700".equals(font_weight);
		
	    FontDatabaseMatchResult result=new FontDatabaseMatchResult();
	    // Both italic and oblique select the italic slot; only bold can be synthesised, never a
	    // slant.
	    boolean italic = "italic".equals(font_style) || "oblique".equals(font_style);
		 
	    // Example: ("Times", "700", "oblique") looks up times, sets both flags and returns the
	    // built-in bold italic entry without fake bold.
	    if (bold && italic)
		{
		    if (list.bolditalic != null)
			{
			    result.entry = list.bolditalic;
			}
		    else if (list.italic != null) // OK
			{
			    result.entry = list.italic;
			    result.useFakeBold = true;
			}
		    else if (list.bold != null) // oops
			{
			    reportMismatch(font_name, bold, italic, true, false);
			    result.entry = list.bold;
			    // The bold face stands in for bold italic and is written into the record, so later
			    // calls take the first branch and do not log again.
			    list.bolditalic = list.bold;
			}
		    else // really bad luck
			{
			    // The last resort uses the roman face with fake bold; it is logged but not stored.
			    result.entry = list.roman;
			    result.useFakeBold = true;
			    reportMismatch(font_name, bold, italic, false, false);
			}
		}
	    else if (bold)
		{
		    if (list.bold != null)
			{
			    result.entry = list.bold;
			}
		    else if (list.roman != null)
			{
			    // A missing bold face is made from roman with fake bold, without logging or
			    // storing anything.
			    result.entry = list.roman;
			    result.useFakeBold = true;
			}
		    else if (list.bolditalic != null)
			{
			    // Without roman, a bold italic or an italic face is used instead, logged and
			    // cached in the bold slot.
			    reportMismatch(font_name, bold, italic, true, true);
			    result.entry = list.bolditalic;
			    list.bold = list.bolditalic;
			}
		    else if (list.italic != null)
			{
			    reportMismatch(font_name, bold, italic, false, true);
			    result.entry = list.italic;
			    list.bold = list.italic;
			}
		    else
			{
			    // no variant available
			    return null;
			}
		}
	    else if (italic)
		{
		    if (list.italic != null)
			{
			    result.entry = list.italic;
			}
		    else if (list.bolditalic != null)
			{
			    // Italic cannot be faked, so bold italic, then roman, then bold are tried; each
			    // substitute is logged and stored in the italic slot.
			    reportMismatch(font_name, bold, italic, true, true);
			    result.entry = list.bolditalic;
			    list.italic = list.bolditalic;
			}
		    else if (list.roman != null)
			{
			    reportMismatch(font_name, bold, italic, false, false);
			    result.entry = list.roman;
			    list.italic = list.roman;
			}
		    else if (list.bold != null)
			{
			    reportMismatch(font_name, bold, italic, true, false);
			    result.entry = list.bold;
			    list.italic = list.bold;
			}
		    else
			{
			    // no variant available
			    return null;
			}
		}
	    else
		{
		    // normal case
		    result.entry = list.roman;
		}

	    // Null is returned only for a null or unknown name, or when the bold-only or italic-only
	    // fallbacks find no face.
	    return result;
	}

	/**
	   Makes xml_name refer to the fonts registered under font_name.
	 */
	public void setFontSubstitution(String xml_name, String font_name)
	{
	    // font_name is used as given, while addFont stores lowercased keys, so it must already be
	    // lowercase to find fonts added there.
	    FontList record=(FontList)_fonts.get(font_name);
	    if (record == null)
		{
		    Logger.getLogger().warning("cannot assign font substitution for font name '"+font_name+
					       "', cannot find this font");
		}
	    else
		{
		    // The alias shares the same FontList object, so later addFont calls or cached
		    // fallbacks under either name show under both.
		    _fonts.put(xml_name,record);
		}
	}

	/**
	   Adds a font to the database.
	 */
	public void addFont(String name ,
			    String file_name_ttf,
			    String file_name_pfm,
			    boolean bold,
			    boolean italic_or_oblique,
			    boolean type_true_type)
	{
	    FontDatabaseEntry entry=new FontDatabaseEntry();

	    if (type_true_type)
		{
		    entry.type=2;
		}
	    else
		{
		    entry.type=3;
		}


	    entry.name=name.toLowerCase();
	    entry.filename=file_name_ttf;
	    entry.filename_pfm=file_name_pfm;
	    entry.italicOrOblique=italic_or_oblique;
	    entry.bold=bold;

	    FontList entriesForName=(FontList)_fonts.get(entry.name);
	    if (entriesForName==null)
		{
		    entriesForName=new FontList();
		    _fonts.put(entry.name,entriesForName);
		    // The first face added for a new family also fills the roman slot. For example, a bold
		    // face added first serves normal requests until a regular face replaces it.
		    entriesForName.roman=entry;
		}

	    // a later entry with the same name, weight and style replaces the earlier one

	    if (entry.bold && entry.italicOrOblique)
		{
		    entriesForName.bolditalic=entry;
		}
	    else if (entry.bold)
		{
		    entriesForName.bold=entry;
		}
	    else if (entry.italicOrOblique)
		{
		    entriesForName.italic=entry;
		}
	    else
		{
		    entriesForName.roman=entry;
		}
	}
}

// end of file
