/*
 * Wraps another ILogicalFont and passes each call, getters and setters alike, straight through to
 * it with the same arguments. The wrapper therefore reports exactly the metrics, widths, kerning,
 * names and subsetting flags of the wrapped font. Setters change the wrapped font's state, so
 * those writes are seen by any other holder of that font.
 */
package ibex4.fonts;

import ibex4.interfaces.ILogicalFont;

public class BoldFontShim implements ILogicalFont
	{
	/**
	 * Set only in the constructor. A null font makes every forwarding call throw
	 * NullPointerException.
	 */
	private ILogicalFont _realFont;
	
	public BoldFontShim(ILogicalFont font)
		{
		_realFont = font;
		}
	
	/**
	 * Returns the wrapped instance itself, not a copy, so callers can reach the font behind the
	 * wrapper.
	 */
	public ILogicalFont getRealFont() { return _realFont; }
	
	/**
	 * Writes the name onto the shared wrapped font; the wrapper keeps no state of its own.
	 */
	public void setUniqueName(String uniqueName) { _realFont.setUniqueName(uniqueName); }

	public void setWritten(boolean written)	{ _realFont.setWritten(written); }

	public void setWindowsName(String name) { _realFont.setWindowsName(name); }

	public String getSourceFileName() { return _realFont.getSourceFileName(); }
	
	public boolean getWritten() { return _realFont.getWritten(); }
	
	public int getAscender() { return _realFont.getAscender(); }
	public int getDescender() {	return _realFont.getDescender(); }
	
	public boolean isBuiltIn() { return _realFont.isBuiltIn(); }

	/**
	 * Width is taken unchanged from the wrapped font, so glyph advances match it exactly.
	 */
	public int getWidthOf(int ch, int glyphIndex, float size)
		{ return _realFont.getWidthOf(ch, glyphIndex, size); }

	public boolean getSupportsCodePoint(int code_point)
		{ return _realFont.getSupportsCodePoint(code_point); }
	public String getUniqueName()
		{ return _realFont.getUniqueName(); }
	public int getKerningX(int c1, int c2)
		{ return _realFont.getKerningX(c1, c2); }
	public String getBaseFont()
		{ return _realFont.getBaseFont(); }
	public boolean getIsUnicode()
		{ return _realFont.getIsUnicode(); }
	public String getWindowsName()
		{ return _realFont.getWindowsName(); }
	public void canSubset(boolean subset)
		{ _realFont.canSubset(subset); }
	public boolean getShouldSubset()
		{ return _realFont.getShouldSubset(); }
	public int getUnderlineThickness()
		{ return _realFont.getUnderlineThickness(); }
	public int getUnderlineOffset()
		{ return _realFont.getUnderlineOffset(); }
	public int getOverlineOffset()
		{ return _realFont.getOverlineOffset(); }
	public int getStrikeoutThickness()
		{ return _realFont.getStrikeoutThickness(); }
	public int getStrikeoutOffset()
		{ return _realFont.getStrikeoutOffset(); }
	public int getSuperscriptOffset()
		{ return _realFont.getSuperscriptOffset(); }
	public int getSubscriptOffset()
		{ return _realFont.getSubscriptOffset(); }
	}
