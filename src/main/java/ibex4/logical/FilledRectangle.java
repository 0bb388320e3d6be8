/*
 * A rectangle filled with one colour. Its width and height are taken from two corner points, and a
 * PDF writer draws it.
 */
package ibex4.logical;

import ibex4.color.FOColour;
import ibex4.destinations.pdf.writers.PDFFilledRectangleWriter;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class FilledRectangle extends GraphicObjectWithAttributes
{

	public FilledRectangle(RenderingContext rc,XY top_left,XY bottom_right,FOColour color)
	{
		super(rc);

		allocation_inline_progression_dimension = bottom_right.ax - top_left.ax;
		// Block height is top minus bottom, since y grows upward. A top y of 100 and a bottom y of
		// 40 give 60.
		allocation_block_progression_dimension = top_left.ay - bottom_right.ay;

		background_color = color;
	}

	public IPDFWriter getWriter()
	{
		return new PDFFilledRectangleWriter();
	}
}
