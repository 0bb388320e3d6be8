/*
 * Holds one glyph's advance width, left side bearing and offset, with the list of Unicode code
 * points mapped to it; addUnicode appends, so one glyph can serve several code points.
 */
package ibex4.fonts;

import ibex4.collections.GenericList;

public class GlyphMetric
{
	private int _advanceWidth;
	private int _leftSideBearing;
	private int _offset;

	/**
	 * a list of Integer unicode code points
	 */
	public GenericList _unicodeCodes = new GenericList();

	public void addUnicode(int unicodeCode)
	{
		_unicodeCodes.push_back(unicodeCode);
	}

	public int getWidth()
	{
		return _advanceWidth;
	}

	public void setWidth(int n)
	{
		_advanceWidth = n;
	}

	public void setLSB(int n)
	{
		_leftSideBearing = n;
	}

	public int getLSB()
	{
		return _leftSideBearing;
	}

	public int getOffset()
	{
		return _offset;
	}

	public void setOffset(int offset)
	{
		this._offset = offset;
	}
}
