package ibex4.imageloaders;

	/** LogicalImageJPEG is a class which holds a JPEG image. */
public class LogicalImageJPEG extends DotNetImage
{
	/** The JPEG image can make use of the palette */
	public boolean getPaletteUsed() { return true; }
}
