package ibex4.imageloaders;

/** LogicalImageSMask holds onto PNG data */
public class LogicalImageSMask extends LogicalImagePNG
{
	/** ctor */
	public LogicalImageSMask()
	{
		super();
		setPaletteUsed(false);
	}
}
