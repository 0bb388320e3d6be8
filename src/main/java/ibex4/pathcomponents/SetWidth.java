/*
 * On each execute, sets the stroke width to one value consumed from the path's parameter stream.
 */
package ibex4.pathcomponents;

import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

public class SetWidth  extends PathComponent {
	public SetWidth() {
		
	}
	
	public void execute(RenderingContext rc,PointPath path,TextState ts) {
		int width = path.getParam();
		ts.setStrokeWidth(rc,width);
	}
}
