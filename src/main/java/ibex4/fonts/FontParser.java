/*
 * Splits a font shorthand such as "bold italic 12pt/14pt Arial, serif" into size, family, style,
 * variant, weight and line height, read through the getters after parseFontAttribute. One regex
 * tokenizes the string, and the first size-like token is the pivot. Tokens before it set variant,
 * style or weight, and tokens after it give an optional /line-height and the family names. Results
 * are cached per input string on the instance.
 */
package ibex4.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.fontdatabase.FontDatabase;
import ibex4.logging.Logger;
import ibex4.properties.generated.FontFamilyProperty;
import ibex4.properties.generated.FontSelectionStrategyProperty;
import ibex4.properties.generated.FontSizeAdjustProperty;
import ibex4.properties.generated.FontSizeProperty;
import ibex4.properties.generated.FontStyleProperty;
import ibex4.properties.generated.FontVariantProperty;
import ibex4.properties.generated.FontWeightProperty;
import ibex4.regularex.RegexResult;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

import java.util.ArrayList;
import java.util.Iterator;

public class FontParser
{
	private static GenericMap _standardNameSubstitutions = new GenericMap();

	/**
	 * Keyed by the exact shorthand string, so differing case or spacing makes separate entries.
	 */
	private GenericMap _parseCache = new GenericMap();

	static
	{
		FontDatabase.instance();
	}

	/**
	 * Forwards only the xmlName/fontName pair to the database, ignoring a null on either side; the
	 * other overloads all funnel here with normal for weight and style.
	 */
	public static void setFontSubstitution(String xmlName, String fontName, String weight, String style)
	{
		if(xmlName == null || fontName == null)
			return;

		FontDatabase.instance().setFontSubstitution(xmlName, fontName);
	}

	public static void setFontSubstitution(String xmlName, String fontName, String weight, String style, boolean overRide)
	{
		setFontSubstitution(xmlName, fontName, "normal", "normal");
	}

	public static void setFontSubstitution(String xmlName, String fontName, String weight)
	{
		setFontSubstitution(xmlName, fontName, "normal", "normal");
	}

	public static void setFontSubstitution(String xmlName, String fontName)
	{
		setFontSubstitution(xmlName, fontName, "normal", "normal");
	}

	public static void setFontSubstitution(String xmlName, String fontName, boolean overRide)
	{
		setFontSubstitution(xmlName, fontName, "normal", "normal");
	}

	private String _size;
	private String _font;
	private String _family;
	private String _selectionStrategy;
	private String _sizeAdjust;
	private String _stretch;
	private String _style;
	private String _variant;
	private String _weight;
	private String _lineHeight;

	public String getSize()
	{
		return _size;
	}

	public String getFamily()
	{
		return _family;
	}

	public String getSelectionStrategy()
	{
		return _selectionStrategy;
	}

	public String getSizeAdjust()
	{
		return _sizeAdjust;
	}

	public String getStretch()
	{
		return _stretch;
	}

	public String getStyle()
	{
		return _style;
	}

	public String getVariant()
	{
		return _variant;
	}

	public String getLineHeight()
	{
		return _lineHeight;
	}

	public String getWeight()
	{
		return _weight;
	}

	/**
	 * Starts every field from its property default for rc and overrides what the shorthand
	 * supplies. A cache hit copies the six stored values and resets selection strategy, size
	 * adjust and stretch instead.
	 */
	public void parseFontAttribute(RenderingContext rc, String font)
	{
		FontParserResult cached = (FontParserResult)_parseCache.get(font);
		if(cached != null)
		{
			_selectionStrategy = FontSelectionStrategyProperty.getDefault(rc);
			_sizeAdjust = FontSizeAdjustProperty.getDefault(rc);
			_stretch = null;

			_size = cached.size;
			_family = cached.family;
			_style = cached.style;
			_variant = cached.variant;
			_weight = cached.weight;
			_lineHeight = cached.lineHeight;
			return;
		}
		_font = font;

		_size = FontSizeProperty.getDefault(rc);
		_family = FontFamilyProperty.getDefault(rc);
		_style = FontStyleProperty.getDefault(rc);
		_variant = FontVariantProperty.getDefault(rc);
		_weight = FontWeightProperty.getDefault(rc);
		_lineHeight = null;

		RegexWrapper reg, sizer, leader, styler, varianter, weighter;
		// A token is a word or number with optional leading slash and trailing percent, or the
		// inside of a quoted string; commas and spaces only separate tokens.
		reg = rc.getRegexWrapperFactory().make("(/?[a-z_\\.\\-A-Z0-9]+%?)|(?:\"([^\"]*)\")|(?:'([^']*)')");
		sizer = rc.getRegexWrapperFactory()
				.make("^xx\\-small$|^x\\-small$|^small$|^medium$|^large$|^x\\-large$|^xx\\-large$|^larger$|^smaller$|^\\d+em$|^\\d+pt$|^\\d+pc$|^\\d+%|^\\d+$|^[\\d|\\.]+pt$");
		leader = rc.getRegexWrapperFactory().make("^/\\d+pt|^/\\d+%");
		styler = rc.getRegexWrapperFactory().make("^oblique$|^italic$|^backslant$|^roman$");
		varianter = rc.getRegexWrapperFactory().make("^small-caps$");
		weighter = rc.getRegexWrapperFactory().make("^bold$|^bolder$|^lighter$|^100$|^200$|^300$|^400$|^500$|^600$|^700$|^800$|900$|^inherit$");

		RegexResult result = reg.execute(_font);

		ArrayList parts = new ArrayList();

		// Non-empty captures become tokens in first-seen order with repeats dropped; the
		// overview's example gives bold, italic, 12pt, /14pt, Arial, serif.
		for (int m = 0; m < result.matchCount(); m++)
		{
			for (int g = 1; g < result.groupCount(m); g++)
			{
				String value = result.value(m, g);
				if (value == null || value.length() <= 0)
					continue;

				if ( !parts.contains(value) )
					parts.add(value);
			}
		}

		GenericList unmatched = new GenericList();

		String[] strings = new String[parts.size()];
		strings = (String[])parts.toArray(strings);

		int sz_index = -1;

		// Size tokens are keywords like medium or larger, or numbers with em, pt, pc, % or no
		// unit; in the example the pivot is 12pt at index 2.
		for (int i = 0; i < strings.length; i++)
		{
			if (sizer.IsMatch(strings[i]))
			{
				sz_index = i;
				_size = strings[i];
				break;
			}
		}

		// With no size the pivot stays -1, so the next loop does nothing and every token is read
		// as line height or family.
		if (sz_index == -1)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("could not find a font size in value '")
							.append(_font).append("', using 12pt").toString());
			_size = "12pt";
		}

		// A token may set several classes at once; normal is skipped so defaults stand, and a
		// token matching none is only warned about.
		for (int index = 0; index < sz_index; index++)
		{
			int matchCount = 0;
			String s = strings[index];

			if ("normal".equals(s))
				continue;

			if ((index != sz_index) && (varianter.IsMatch(s) == true))
			{
				_variant = s;
				matchCount++;
			}

			if (styler.IsMatch(s) == true)
			{
				_style = s;
				matchCount++;
			}

			if (weighter.IsMatch(s) == true)
			{
				_weight = s;
				matchCount++;
			}

			if (matchCount == 0)
				unmatched.push_back(s);
		}

		for (Iterator sitr = unmatched.iterator(); sitr.hasNext();)
		{
			String s = (String)sitr.next();
			Logger.getLogger().warning(new StringBuffer()
							.append("problem parsing font attribute '")
							.append(_font).append("' did not understand the value '")
							.append(s).append("'").toString());
		}
		unmatched.clear();

		// After the size, /14pt or /120% sets line height minus its slash; the rest join with
		// commas into the family, Arial,serif in the example.
		for (int index = sz_index + 1; index < strings.length; index++)
		{
			String s = strings[index];
			if (leader.IsMatch(s) == true)
				_lineHeight = s.substring(1);
			else
				unmatched.push_back(s);
		}

		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();

		for (Iterator sitr = unmatched.iterator(); sitr.hasNext();)
		{
			String s = (String)sitr.next();
			if (buff.length() > 0) buff.append(",");
			buff.append(s);
		}

		_family = buff.toString();

		if (_family == null || _family.length() == 0)
		{
			Logger.getLogger().warning(new StringBuffer()
							.append("Cannot find font family in '")
							.append(_font).append("' using Helvetica").toString());
			_family = "helvetica";
		}

		// Every parse is cached, warned ones included, so each warning appears only on the first
		// parse of that string.
		cached = new FontParserResult();
		cached.weight = _weight;
		cached.family = _family;
		cached.size = _size;
		cached.style = _style;
		cached.variant = _variant;
		cached.lineHeight = _lineHeight;
		_parseCache.add(font, cached);
	}

	public static GenericMap getStandardFontNameSubtitutions()
	{
		return _standardNameSubstitutions;
	}
}
