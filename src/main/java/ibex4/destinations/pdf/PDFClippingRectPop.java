package ibex4.destinations.pdf;

import ibex4.renderer.RenderingContext;

/**
 * A helper class to allow rectangular clipping regions to be popped.
 */
public class PDFClippingRectPop extends GraphicObject
{
	/**
	 * Generates the PDF operations required to pop a clipping rectangle.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param pts
	 *            The current PDF text state
	 */
	@Override
	public void writeAsPDF(RenderingContext rc, TextState pts)
	{
		pts.popGraphicsState(rc);
	}
}
