package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

/**
 * Generates a PDF Primitive number that represents a floating point number
 */
public class PrimitiveFloat extends Primitive
{
	/**
	 * Creates a PrimitiveFloat object from the specified float
	 * @param number The floating point number to use
	 */
	public PrimitiveFloat(float number)
	{
		this.value = number;
	}

	/**
	 * Creates a PrimitiveFloat object from the specified double
	 * @param number The floating point number to use
	 */
	public PrimitiveFloat(double number)
	{
		this.value = (float)number;
	}

	private float value;
	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		rc.write(value);
	}
}
