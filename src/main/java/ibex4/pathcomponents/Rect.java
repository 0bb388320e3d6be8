/*
 * Rectangle with fixed public bounds. Execute passes the height negated, so top 100 and height 20
 * become ts.rect(rc, left, 100, width, -20).
 */
package ibex4.pathcomponents;

import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

public class Rect extends PathComponent {
	public int _top;
	public int _left;
	public int _width;
	public int _height;
	
	public Rect (int top,int left,int width, int height) {
		super();
		_top = top;
		_left = left;
		_width = width;
		_height = height;
	}
	
	public void execute(RenderingContext rc,PointPath path,TextState ts) {
		ts.rect(rc,_left,_top,_width, -_height);
	}
}
