package ibex4.destinations.pdf;

import ibex4.color.FOColour;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.renderer.RenderingContext;

/**
 * A straight line drawn on a page.
 */
public class StraightLine extends GraphicObject implements IWriteable_NeedsPageState {

	public void writeAsPDF(RenderingContext rc, TextState pts)
	{
		//[<transform>]    "q"

		pts.pushGraphicsState(rc);
		
		pts.translate(rc, _transform);

		if (_color != null)
		{
			pts.setStrokingColor(rc, _color);
		}

		//<pts ll_x>        <pts ll_y>   "m"
		pts.moveTo(rc, startXMps, startYMps);
		//[<x_pos> <y_pos>                                 "l"]
		pts.lineTo(rc, endXMps, endYMps, widthMps);

		pts.popGraphicsState(rc);
	}

	private int startXMps;
	private int endXMps;
	private int startYMps;
	private int endYMps;
	private int widthMps;

	private FOColour _color;


	/**
	 * Creates a colored straight line that can be put on a page.
	 * @param x1 The initial X coordinate
	 * @param y1 The initial Y coordinate
	 * @param x2 The final X coordinate
	 * @param y2 The final Y coordinate
	 * @param width Width of the line
	 * @param pcolor Color of the line
	 */
	public StraightLine(int x1, int y1, int x2, int y2, int width, FOColour pcolor)
	{
        super();
		startXMps = x1;
		endXMps = x2;

		startYMps = y1;
		endYMps = y2;

		widthMps = width;
		_color = pcolor;
	}

} // end class StraightLine
