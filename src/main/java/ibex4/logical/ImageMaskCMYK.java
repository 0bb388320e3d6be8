/*
 * Holds per-channel minimum and maximum values for cyan, magenta, yellow and black. Each bound
 * falls in MIN to MAX.
 */
package ibex4.logical;

public class ImageMaskCMYK extends ImageMask
{
	
	// MIN and MAX are 0 and 255 respectively
	public static final int MIN = 0;
	public static final int MAX = 255;

	public int c_min;         
	public int c_max;     
	public int m_min;         
	public int m_max;         
	public int y_min;         
	public int y_max;         
	public int k_min;         
	public int k_max;         
}
