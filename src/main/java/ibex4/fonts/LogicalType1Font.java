/*
 * Forwards measurement, support checks, code translation, kerning and decoration metrics to a
 * Type1FileInMemory set by setSourceFont, and reports itself as not Unicode. Each forwarding
 * method except getAscender and getDescender checks for a missing file first and falls back: width
 * to font_size * 1000, support to false, translate to the unchanged code point, and metrics and
 * kerning to 0.
 */
package ibex4.fonts;

public class LogicalType1Font extends LogicalType1FontBase
{
    /**
     * Returns the empty string; setWindowsName in LogicalType1FontBase does nothing, so no name
     * can be stored.
     */
    public String getWindowsName()
    {
        return "";
    }

    public int getWidthOf(int ch, int glyphIndex, float font_size)
    {
        if (_fontFileInMemory == null)
            return (int) (font_size * 1000);

        return _fontFileInMemory.getWidthOf(ch, font_size);
    }

    public boolean getSupportsCodePoint(int code_point)
    {
        if (_fontFileInMemory == null)
            return false;
        return _fontFileInMemory.getSupportsCodePoint(code_point);
    }

    public int translate(int code_point)
    {
        if (_fontFileInMemory == null)
            return code_point;
        return _fontFileInMemory.translate(code_point);
    }

    public String getBaseFont()
    {
        return _baseFont;
    }

    public void setSourceFont(Type1FileInMemory font)
    {
        _fontFileInMemory = font;
    }

    public Type1FileInMemory getSourceFont()
    {
        return _fontFileInMemory;
    }

    public boolean getIsUnicode()
    {
        return false;
    }

    public void setBaseFont(String name)
    {
        _baseFont = name;
    }

    /**
     * Unlike the other getters, this one reads the file without a null check, so setSourceFont
     * must come first. It also replaces the stored ascender of LogicalFont, so setAscender has no
     * effect on what this returns.
     */
    public int getAscender()
    {
        return _fontFileInMemory.getAscender();
    }

    public int getDescender()
    {
        return _fontFileInMemory.getDescender();
    }

    public int getStrikeoutOffset()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getStrikeoutOffset();
    }

    public int getStrikeoutThickness()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getStrikeoutThickness();
    }

    public int getUnderlineThickness()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getUnderlineThickness();
    }

    public int getUnderlineOffset()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getUnderlineOffset();
    }

    public int getOverlineOffset()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getOverlineOffset();
    }

    public int getSuperscriptOffset()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getSuperscriptOffset();
    }

    public int getSubscriptOffset()
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getSubscriptOffset();
    }

    /**
     * Because this is overridden, the inherited LogicalKernedFont table and setKerningX are not
     * read by this method.
     */
    public int getKerningX(int c1, int c2)
    {
        if (_fontFileInMemory == null)
            return 0;
        return _fontFileInMemory.getKerningX(c1, c2);
    }
    
    private String _baseFont;
    private Type1FileInMemory _fontFileInMemory;
}
