/*
 * Bézier curve segment whose end point and two control points are fixed at construction. Unlike
 * LineTo, execute ignores the path's parameters, and the getters expose the end point.
 */
package ibex4.pathcomponents;

import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.logical.XY;
import ibex4.renderer.RenderingContext;

public class CurveTo  extends PathComponent {

	private XY _control1;
	private XY _control2;
	private int _x;
	private int _y;
	
	public CurveTo(int x, int y, XY control1, XY control2) {
		_x = x;
		_y = y;
		_control1 = control1;
		_control2 = control2;
	}
	
	public int getX () {
		return _x;
	}
	public int getY () {
		return _y;
	}
	
	public void execute(RenderingContext rc,PointPath path,TextState ts) {
        ts.bezierCurveToMps(rc,_x,_y,_control1,_control2);
	}
	
}
