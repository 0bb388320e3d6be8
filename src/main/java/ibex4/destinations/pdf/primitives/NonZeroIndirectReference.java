/*
 * Writes a fixed object number as an indirect reference with generation 0, followed by a trailing
 * space.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

public class NonZeroIndirectReference extends Primitive
{
	private int _number;
	public NonZeroIndirectReference(int number_)
	{
		this._number = number_;
	}

	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		rc.write(_number);
		rc.write(" 0 R ");
	}
}
