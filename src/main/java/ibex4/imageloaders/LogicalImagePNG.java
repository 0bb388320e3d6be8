package ibex4.imageloaders;

import ibex4.logical.LogicalImage;

/** LogicalImagePNG holds onto PNG data */
public class LogicalImagePNG extends LogicalImage
{
	private boolean _paletteUsed;
	private boolean _alphaChannelUsed;
	private int _PLTEsegmentLength;
	private byte []_colorData;

	/** Set the flag which indicates that the palette chunk was seen */
	public void setPaletteUsed(boolean paletteUsed)
	{
		_paletteUsed = paletteUsed;
	}
	/** Set the flag which indicates that alpha channel encoding is present */
	public void setAlphaChannelUsed(boolean alphaChannelUsed)
	{
		_alphaChannelUsed = alphaChannelUsed;
	}
	/** Get the flag which indicates that the palette chunk was seen */
	public boolean getPaletteUsed()
	{
		return _paletteUsed;
	}
	/** Get the flag which indicates that alpha channel encoding is present */
	public boolean getAlphaChannelUsed()
	{
		return _alphaChannelUsed;
	}
	/** Get the length of the palette indicated earlier in the PLTE segment. */
	public int getPLTESegmentLength()
	{
		return _PLTEsegmentLength;
	}	
	/** Set the length of the palette indicated earlier in the PLTE segment. */
	public void setPLTESegmentLength(int length)
	{
		_PLTEsegmentLength = length;
	}
	/** Copy the color data from the byte array given */
	public void setColorData(byte [] data)
	{
		if(null == data)
		{
			_colorData = null;
			return;
		}
		_colorData = new byte[data.length];
		System.arraycopy(data, 0, _colorData, 0, data.length);
	}
	/** Get access to the color data extracted from PLTE. NB this method does not 
	  * return a clone of the data */
	public byte [] getColorData()
	{
		return _colorData;
	}
}
