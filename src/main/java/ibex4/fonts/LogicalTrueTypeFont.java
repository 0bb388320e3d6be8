/*
 * Holds the TrueType file and the base font name for TrueType-based fonts. _fontFileInMemory is
 * protected, so subclasses such as LogicalCIDFontType2 read metrics from it directly.
 */
package ibex4.fonts;

import ibex4.renderer.RenderingContext;

public abstract class LogicalTrueTypeFont extends LogicalKernedFont
{
    public void setTTFFile(TTFileInMemory file)
    {
        _fontFileInMemory = file;
    }

    public void setBaseFont(RenderingContext rc, String s)
    {
        this.baseFont = s;
    }

    public String getBaseFont()
    {
        return baseFont;
    }

    public TTFileInMemory getTTFile()
    {
        return _fontFileInMemory;
    }

    private String baseFont;
    protected TTFileInMemory _fontFileInMemory;
}
