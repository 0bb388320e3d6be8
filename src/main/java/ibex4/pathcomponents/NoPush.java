/*
 * Its execute does nothing, so the text state, the context and the path parameters are left
 * untouched.
 */
package ibex4.pathcomponents;

import ibex4.destinations.pdf.TextState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

public class NoPush extends PathComponent {
	
	public void execute(RenderingContext rc,PointPath path,TextState ts) {
	}
	
}
