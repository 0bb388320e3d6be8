/*
 * Draws a line to a point read from the path's parameter stream, taking x first and then y.
 */
package ibex4.pathcomponents;

import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

public class LineTo  extends PathComponent {

	public void execute(RenderingContext rc,PointPath path,TextState ts) {
		int x = path.getParam();
		int y = path.getParam();
		ts.lineTo(rc,x,y);
	}
	
}
