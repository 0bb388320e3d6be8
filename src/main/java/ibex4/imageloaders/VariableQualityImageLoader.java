package ibex4.imageloaders;

import ibex4.renderer.RenderingContext;

/**
 * Contains basic settings required in different images
 */
public abstract class VariableQualityImageLoader extends BaseImageLoader
{
	/** HIGHEST_QUALITY is the highest possible value for image quality for formats
	  * that allow variable values. */
	public final static float HIGHEST_QUALITY=100.F;

	/** MIDDLE_QUALITY is the middle quality for formats that allow variable values. */
	public final static float MIDDLE_QUALITY=60.F;

	/** LOWEST_QUALITY is the lowest possible value for image quality for formats
	  * that allow variable values. */
	public final static float LOWEST_QUALITY=1.F;

	/** DEFAULT_QUALITY is the value that will be used when the caller does not 
	  * specify one. */
	public final static float DEFAULT_QUALITY=HIGHEST_QUALITY;

	/** _userSpecifiedDPI is the override DPI for this image. -1=not set. */
	private int _userSpecifiedDPI=-1;

	/** ctor */
	public VariableQualityImageLoader(byte []data, String fileName)
	{
		super(data, fileName);
	}

	/** Returns the quality  attribute*/
	protected long getQuality(ibex4.renderer.RenderingContext rc)
	{
		return rc.Settings.ImageQuality;
	}
	/** setDPI allows an override of the DPI for this image. */
	public void setDPI(int dpi)
	{
		_userSpecifiedDPI = dpi;
	}
	/** getDPI returns the user specified DPI if it was set or -1 */
	protected int getDPI()
	{
		return _userSpecifiedDPI;
	}
}
