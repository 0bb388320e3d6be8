package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

/**
 * Generates a PDF Primitive number that represents an integer
 */
public class PrimitiveInteger extends Primitive
{
	/**
	 * Creates a PrimitiveInteger from the specified int
	 * @param _n The int to use
	 */
	public PrimitiveInteger(int _n)
	{
		this.value = _n;
	}
	/**
	 * Creates a PrimitiveInteger from the specified long
	 * @param _n The long to use
	 */
	public PrimitiveInteger(long _n)
	{
		this.value = _n;
	}

	/**
	 * Creates a PrimitiveInteger from the specified floating point number (truncating it to an int)
	 * @param _n The floating point number to use
	 */
	public PrimitiveInteger(float _n)
	{
		this.value = (int)_n;
	}

	private long value;
	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		rc.write(this.value);
	}
}
