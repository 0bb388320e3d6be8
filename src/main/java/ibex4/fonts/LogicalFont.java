/*
 * Base for logical fonts. It keeps the written flag, unique name, subset flag and vertical
 * metrics, and leaves width, code point support, kerning, naming and decoration metrics to
 * subclasses. The subset flag starts as true and the ascender starts at -1 until it is set.
 */
package ibex4.fonts;

import ibex4.interfaces.ILogicalFont;
import ibex4.logging.Logger;

public abstract class LogicalFont implements ILogicalFont
{
    public boolean getWritten()
    {
        return _written;
    }

    public void setWritten(boolean written)
    {
        _written = written;
    }

    public abstract int getWidthOf(int ch, int glyphIndex, float font_size);

    public abstract boolean getSupportsCodePoint(int code_point);

    public abstract int getKerningX(int c1, int c2);

    public void setUniqueName(String name)
    {
        _uniqueName = name;
    }

    public String getUniqueName()
    {
        return _uniqueName;
    }

    public void canSubset(boolean subset)
    {
        _subset = subset;
    }

    public boolean getShouldSubset()
    {
        return _subset;
    }

    public abstract String getBaseFont();

    public abstract boolean getIsUnicode();

    /**
     * Values of zero or below, including the unset -1, are logged as severe but still returned, so
     * callers get -1 if setAscender was never called.
     */
    public int getAscender()
    {
        if (_ascender <= 0)
        {
            Logger.getLogger().severe("font ascender is 0");
        }
        return _ascender;
    }

    /**
     * Only an exact 0 is logged here; a negative value is stored without a message and is reported
     * later by getAscender.
     */
    public void setAscender(int ascender)
    {
        _ascender = ascender;
        if (_ascender == 0)
        {
            Logger.getLogger().severe("font ascender is 0");
        }

    }

    public int getDescender()
    {
        return _descender;
    }

    public void setDescender(int descender)
    {
        _descender = descender;
    }

    /**
     * Defaults to false; LogicalType1FontBase overrides it to return true.
     */
    public boolean isBuiltIn()
    {
        return false;
    }

    public abstract String getSourceFileName();

    public abstract void setWindowsName(String windowsName);

    public abstract String getWindowsName();

    public abstract int getUnderlineThickness();

    public abstract int getUnderlineOffset();

    public abstract int getOverlineOffset();

    public abstract int getStrikeoutThickness();

    public abstract int getStrikeoutOffset();

    public abstract int getSuperscriptOffset();

    public abstract int getSubscriptOffset();

    private boolean _subset = true;

    private int _ascender = -1;
    private int _descender;
    private boolean _written;
    private String _uniqueName;
}
