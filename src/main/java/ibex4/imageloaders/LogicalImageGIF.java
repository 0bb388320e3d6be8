/*
 * GIF logical image that always reports a palette, reports alpha use as last set by a caller
 * (false until then), and decides getIsIndexed from the inherited pixel format.
 */
package ibex4.imageloaders;

public class LogicalImageGIF extends DotNetImage
{
	private boolean alphaChannelUsed_;

	//----------------------------------------------------------------------------------------------
	public void setAlphaChannelUsed(boolean alphaChannelUsed)
	{
		alphaChannelUsed_ = alphaChannelUsed;
	}

	//----------------------------------------------------------------------------------------------
	public boolean getPaletteUsed()
	{
		//formats which have indexes use a palette
		return true;
	}

	//----------------------------------------------------------------------------------------------
	public boolean getAlphaChannelUsed()
	{
		return alphaChannelUsed_;
	}

	public boolean getIsIndexed()
	{
		// Any pixel format outside the three cases, such as 3, falls through to false.
		int format = getPixelFormat();

		// pixel formats 0, 1 and 2 are the indexed ones
		switch(format)
		{
			case 0:
			case 1:
			case 2:
			{
				return true;
			}
		}
		
		return false;
	}
}
