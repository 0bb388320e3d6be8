package ibex4.destinations.pdf;

import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;
import ibex4.utils.MathHelper;

/**
 * A class which wraps a float value so it can be saved in a primitive array.
 */
public class PDFReal
		implements
		IWriteableAsPDF
{
	/**
	 * The smallest significant value which will be written out. Any value
	 * smaller in magnitude than this number (+ve or -ve) is written as zero.
	 */
	private static final float SMALLEST_SIGNIFICANT_VALUE = 0.00001F;

	/**
	 * The stored value
	 */
	private float value;

	/**
	 * Writes an mps value converted to points.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The value to convert
	 */
	public static void getBytesFromMps(RenderingContext rc, int f)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0;
		rc.write(((float) f / 1000F));
	}

	/**
	 * Writes an mps value converted to points.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The number to convert and write
	 */
	public static void getBytesFromMps(RenderingContext rc, float f)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0F;
		rc.write(((float) f / 1000F));
	}

	/**
	 * Writes an mps value converted to points, rounded and truncated to an
	 * integer.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The value to convert
	 * @param rounding
	 *            The rounding passed to MathHelper.Round
	 */
	public static void getBytesFromMps(RenderingContext rc, int f, int rounding)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0;
		rc.write(((int) MathHelper.Round(f / 1000F, rounding)));
	}

	/**
	 * Writes an mps value converted to points, rounded and truncated to an
	 * integer.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The value to convert
	 * @param rounding
	 *            The rounding passed to MathHelper.Round
	 */
	public static void getBytesFromMps(RenderingContext rc, float f,
		int rounding)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0F;
		rc.write(((int) MathHelper.Round(f / 1000F, rounding)));
	}

	/**
	 * Writes a 64-bit signed integral value.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The number to write
	 */
	public static void getBytes(RenderingContext rc, long f)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0L;
		rc.write((long) f);
	}

	/**
	 * Writes a float value, treating very small values as zero.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The number to write
	 */
	public static void getBytes(RenderingContext rc, float f)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0f;
		rc.write(((float) f));
	}

	/**
	 * Writes the real value with the given number of decimals taking care to
	 * handle the case when the float value is very small.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param f
	 *            The number to write
	 * @param decimals
	 *            The number of decimals
	 */
	public static void getBytes(RenderingContext rc, float f, int decimals)
	{
		if (Math.abs(f) < SMALLEST_SIGNIFICANT_VALUE)
			f = 0f;
		rc.write(f, decimals);
	}

	/**
	 * PDFReal constructor.
	 * 
	 * @param _n
	 * */

	public PDFReal(int _n)
	{
		value = (float) _n;
	}

	/**
	 * PDFReal constructor.
	 * 
	 * @param _n
	 * */

	public PDFReal(long _n)
	{
		value = (float) _n;
	}

	/**
	 * PDFReal constructor.
	 * 
	 * @param _n
	 * */

	public PDFReal(float _n)
	{
		value = _n;
	}

	/**
	 * Actually renders the internal float value when the instance is written
	 * out.
	 * 
	 * @param rc
	 *            The rendering context
	 */
	@Override
	public void writeAsPDF(RenderingContext rc)
	{
		getBytes(rc, value);
	}
}
