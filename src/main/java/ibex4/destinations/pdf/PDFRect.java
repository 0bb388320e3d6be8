package ibex4.destinations.pdf;

import ibex4.color.FOColour;
import ibex4.interfaces.IHasSubPriority;
import ibex4.interfaces.IWriteableAsGDI;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.renderer.RenderingContext;

/**
 * A positioned filled rectangle.
 */
public class PDFRect extends GraphicObject
		implements
		IWriteable_NeedsPageState,
		IHasSubPriority,
		IWriteableAsGDI
{
	/**
	 * The absolute position of the rectangle.
	 */
	private int _x;

	/**
	 * The absolute position of the rectangle.
	 */
	private int _y;

	/**
	 * The width of the rectangle.
	 */
	private int _width_mps;

	/**
	 * The height of the rectangle.
	 */
	private int _height_mps;

	/**
	 * The fill colour.
	 */
	private FOColour _fill_color;

	/**
	 * Generates the PDF operations required to fill the rectangle using the
	 * fill colour, applying the transform if one is present.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param pts
	 *            The current PDF text state
	 */

	@Override
	public void writeAsPDF(RenderingContext rc, TextState pts)
	{
		// Handle any requested transform first
		if (_transform != null)
		{
			pts.pushGraphicsState(rc);
			pts.translate(rc, _transform);
		}

		pts.graphicsFilledRectangle(rc, _x, _y, _width_mps, _height_mps,
			_fill_color);

		if (_transform != null)
		{
			pts.popGraphicsState(rc);
		}
		pts.reset(rc);
	}

	/**
	 * PDFRect constructor.
	 * 
	 * @param x
	 *            The rect's x position
	 * @param y
	 *            The rect's y position
	 * @param width
	 *            The rect's width
	 * @param height
	 *            The rect's height
	 * @param fillColor
	 *            The rect's colour
	 */
	public PDFRect(int x, int y, int width, int height, FOColour fillColor)
	{
		_x = x;
		_y = y;
		_width_mps = width;
		_height_mps = height;
		_fill_color = fillColor;
	}

	/**
	 * The sub priority is the negated y position of the rectangle.
	 * 
	 * @return The priority
	 */
	public int getSubPriority()
	{
		return -_y; // negative to flip the order
	}

	/**
	 * The sub sub priority is the x position of the rectangle.
	 * 
	 * @return The priority
	 */
	public int getSubSubPriority()
	{
		return _x;
	}
}
