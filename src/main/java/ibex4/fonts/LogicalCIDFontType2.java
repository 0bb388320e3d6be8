/*
 * Measures and maps glyphs for a TrueType font that is addressed by glyph index. It keeps a
 * code-point-to-glyph map, a second map read by getGlyphForIndex, and a per-glyph metrics array,
 * all supplied through setters. getWidthOf turns a code point into a glyph index, reads that
 * glyph's metric width, scales it by font size and converts it through the head table of the file
 * given to setTTFFile. Decoration metrics come straight from that same file.
 * setUnicodeToGlyphIndexes and setTTFFile must run before these methods are used; missing metrics
 * only produce a warning and the fallback width.
 */
package ibex4.fonts;

import ibex4.collections.GenericMap;
import ibex4.creation.CharacterProcessor;
import ibex4.logging.Logger;
import ibex4.utils.CharUtils;
import ibex4.utils.helpers.IntHelper;

public class LogicalCIDFontType2 extends LogicalTrueTypeFont
{
    public void setDefaultWidth(int width)
    {
        _default_width = width;
    }

    public void setGlyphMetrics(GlyphMetric[] metrics)
    {
        _metrics = metrics;
    }

    public GlyphMetric[] getGlyphMetrics()
    {
        return _metrics;
    }

    /**
     * Both maps are stored as given. _unicodeToGlyphIndex must be set before getWidthOf is called
     * with a nonzero code point, and before getSupportsCodePoint, because both read it without a
     * null check.
     */
    public void setUnicodeToGlyphIndexes(GenericMap unicodeToGlyph, GenericMap glyphToUnicode)
    {
        _unicodeToGlyphIndex = unicodeToGlyph;
        _glyphIndexToUnicode = glyphToUnicode;
    }

    public GenericMap getUnicodeToGlyphIndex()
    {
        return _unicodeToGlyphIndex;
    }

    public int getWidthOf(int code_point, int glyphIndex, float size)
    {
        // zero width space
        if (code_point == 8203)
            return 0;

        // word joiner
        if (code_point == 8288)
            return 0;

        // A code point of 0 means the caller's glyphIndex is used as is; any other code point
        // replaces glyphIndex with the mapped value. A missing mapping returns size * 1000 with a
        // warning, except for a low surrogate, which returns 0 so the second half of a pair adds
        // no width.
        if (code_point != 0)
        {
            Object obj = null;
            obj = _unicodeToGlyphIndex.get(code_point);
            if (obj == null)
            {
                if (!CharacterProcessor.getIsLowSurrogate(code_point))
                {
                    Logger.getLogger().warning(("No glyph index found for code point " + CharUtils.expandcharCode(code_point)));
                    return (int) (size * 1000);
                }
                return 0;
            }
            glyphIndex = IntHelper.intFromObject(obj);
        }

        if (_metrics == null)
        {
            Logger.getLogger().warning("metrics not set for font");
            return (int) (size * 1000);
        }
        if (glyphIndex < 0 || glyphIndex >= _metrics.length)
        {
            Logger.getLogger().warning("Out of range getting metrics for code point " + CharUtils.expandcharCode(code_point));
            return (int) (size * 1000);
        }
        // The metric width is scaled by size and truncated before the head table conversion; for
        // example, a width of 600 at size 10 gives 6000, which is then passed to convertTTFToPDF.
        int width = (int) (_metrics[glyphIndex].getWidth() * size);

        //TODO: all of my width measurements should be happening in this coordinate system.
        width = getTTFile().getHeadTable().convertTTFToPDF(width);
        return width;
    }

    public boolean getSupportsCodePoint(int code_point)
    {
        Object obj = null;
        obj = _unicodeToGlyphIndex.get(code_point);
        if (obj != null)
            return true;
        return false;
    }


    public String getSourceFileName()
    {
        return getTTFile().getFileName();
    }

    public boolean getIsUnicode()
    {
        return true;
    }

    public String getWindowsName()
    {
        return _windowsName;
    }

    public void setWindowsName(String windowsName)
    {
        _windowsName = windowsName;
    }

    public int getGlyphForIndex(int index)
    {
        return getGlyphForIndex(index, false);
    }

    /**
     * Looks index up in the second map given to setUnicodeToGlyphIndexes. An absent entry returns
     * 0 and logs a warning unless suppressError is true.
     */
    public int getGlyphForIndex(int index, boolean suppressError)
    {
        Object obj = _glyphIndexToUnicode.get(index);
        if (obj == null)
        {
            if (!suppressError)
                Logger.getLogger().warning("shaping error font has no glyph for index " + index);
            return 0;
        }
        return IntHelper.intFromObject(obj);
    }

    public int getUnderlineThickness()
    {
        return _fontFileInMemory.getUnderlineThickness();
    }

    public int getUnderlineOffset()
    {
        return _fontFileInMemory.getUnderlineOffset();
    }

    public int getOverlineOffset()
    {
        return _fontFileInMemory.getOverlineOffset();
    }

    public int getStrikeoutThickness()
    {
        return _fontFileInMemory.getStrikeoutThickness();
    }

    public int getStrikeoutOffset()
    {
        return _fontFileInMemory.getStrikeoutOffset();
    }

    public int getSuperscriptOffset()
    {
        return _fontFileInMemory.getSuperscriptOffset();
    }

    public int getSubscriptOffset()
    {
        return _fontFileInMemory.getSubscriptOffset();
    }

    private String _windowsName;
    private GenericMap _unicodeToGlyphIndex;  //Hashtable(int, int);
    private GenericMap _glyphIndexToUnicode; //Hashtable(int, int);
    private GlyphMetric[] _metrics;
    private int _default_width = 500;
}
