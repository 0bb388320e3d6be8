/*
 * Wraps a LogicalCIDFontType2 created in the constructor and forwards width, code point support,
 * glyph lookup, naming and decoration metrics to it. setTTFFile keeps the file for getSource and
 * getSourceFileName and also hands it to the descendant, so one call feeds both objects. Kerning
 * is not forwarded: getKerningX comes from this object's own LogicalKernedFont table.
 */
package ibex4.fonts;

public class LogicalCompositeFont extends LogicalKernedFont
{
    /**
     * Must run before getSourceFileName, which reads _source without a null check.
     */
    public void setTTFFile(TTFileInMemory file)
    {
        _source = file;

        _descendant.setTTFFile(file);
    }

    public String getBaseFont()
    {
        return _descendant.getBaseFont();
    }

    public String getSourceFileName()
    {
        return _source.getFileName();
    }

    /**
     * With no descendant the fallback is fontSize * 1000, for example 12000 at size 12, the same
     * fallback LogicalCIDFontType2 uses.
     */
    public int getWidthOf(int code_point, int glyphIndex, float fontSize)
    {
        if (_descendant == null)
            return (int) (fontSize * 1000);

        return _descendant.getWidthOf(code_point, glyphIndex, fontSize);
    }

    public boolean getSupportsCodePoint(int code_point)
    {
        if (_descendant == null)
            return false;
        return _descendant.getSupportsCodePoint(code_point);
    }

    public TTFileInMemory getSource()
    {
        return _source;
    }

    /**
     * The descendant exists from construction, so the naming and decoration getters forward to it
     * without a null check.
     */
    public LogicalCompositeFont()
    {
        _descendant = new LogicalCIDFontType2();
    }

    public LogicalCIDFontType2 getDescendant()
    {
        return _descendant;
    }

    public boolean getIsUnicode()
    {
        return true;
    }

    public String getWindowsName()
    {
        return _descendant.getWindowsName();
    }

    public void setWindowsName(String windowsName)
    {
        _descendant.setWindowsName(windowsName);
    }

    public int getGlyphForIndex(int index)
    {
        return getGlyphForIndex(index, false);
    }

    public int getGlyphForIndex(int index, boolean supressError)
    {
        return _descendant.getGlyphForIndex(index, supressError);
    }

    /**
     * The descendant is updated before the inherited flag, so both objects report the same
     * getShouldSubset value.
     */
    public void canSubset(boolean subset)
    {
        // propagate to the descendant font too
        if (_descendant != null)
        {
            _descendant.canSubset(subset);
        }
        super.canSubset(subset);
    }

    public int getUnderlineThickness()
    {
        return _descendant.getUnderlineThickness();
    }

    public int getUnderlineOffset()
    {
        return _descendant.getUnderlineOffset();
    }

    public int getOverlineOffset()
    {
        return _descendant.getOverlineOffset();
    }

    public int getStrikeoutThickness()
    {
        return _descendant.getStrikeoutThickness();
    }

    public int getStrikeoutOffset()
    {
        return _descendant.getStrikeoutOffset();
    }

    public int getSuperscriptOffset()
    {
        return _descendant.getSuperscriptOffset();
    }

    public int getSubscriptOffset()
    {
        return _descendant.getSubscriptOffset();
    }

    private LogicalCIDFontType2 _descendant;
    private TTFileInMemory _source;
}
