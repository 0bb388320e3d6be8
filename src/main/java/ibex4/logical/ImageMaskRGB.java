package ibex4.logical;

public class ImageMaskRGB extends ImageMask
{
	// MIN and MAX are 0 and 255 respectively
	public static final int MIN = 0;
	public static final int MAX = 255;

	public int redMax;
	public int redMin;
	public int greenMax;
	public int greenMin;
	public int blueMin;
	public int blueMax;
}
