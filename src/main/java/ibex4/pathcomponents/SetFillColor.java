/*
 * Holds a fill colour fixed at construction and applies it as the non-stroking colour on every
 * execute. getColor returns that same colour.
 */
package ibex4.pathcomponents;

import ibex4.color.FOColour;
import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

public class SetFillColor  extends PathComponent {
	private FOColour _color;

	public SetFillColor(FOColour color) {
		_color = color;
	}
	
	public FOColour getColor() {
		return _color;
	}
	
	public void execute(RenderingContext rc,PointPath path,TextState ts) {
		ts.setNonStrokingColor(rc,_color);
	}
	
}
