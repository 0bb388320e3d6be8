/*
 * GIF image that starts at pixel format 0, one of the values getIsIndexed treats as indexed, and
 * always asks for a transparency group.
 */
package ibex4.imageloaders;

public class LogicalImageGIF_8bpp_Indexed extends LogicalImageGIF
{
	public LogicalImageGIF_8bpp_Indexed()
	{
		setPixelFormat(0);
	}

	//----------------------------------------------------------------------------------------------
	public boolean getUseTransparencyGroup()
	{
		return true;
	}	
}
