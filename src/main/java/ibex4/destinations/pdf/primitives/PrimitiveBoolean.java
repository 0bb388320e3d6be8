/*
 * The constructor is private, so the two shared instances True and False are the only instances;
 * each writes its matching PDF keyword.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

public class PrimitiveBoolean extends Primitive
{
	private PrimitiveBoolean(boolean value)
	{
		value_ = value;
	}
	private boolean value_;

	public static final PrimitiveBoolean True = new PrimitiveBoolean(true);
	public static final PrimitiveBoolean False = new PrimitiveBoolean(false);

	public void writeAsPDF(RenderingContext rc)
	{
		if(value_)
		{
			rc.write("true");
		}
		else
		{
			rc.write("false");
		}
	}
}
