package ibex4.imageloaders;

/** LogicalImagePNG_Format32bppArgb is used to hold PNG images in 32bppArgb pixel format */
public class LogicalImagePNG_Format32bppArgb extends LogicalImagePNG
{
	/** ctor */
	public LogicalImagePNG_Format32bppArgb()
	{
		super();
		setPaletteUsed(false);
	}
	/** getUseTransparencyGroup */
	public boolean getUseTransparencyGroup() { return true; }
	
}
