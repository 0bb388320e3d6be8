/*
 * Asks an object whether it can be split, given the rendering context and the area context.
 */
package ibex4.interfaces;

import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public interface AnObjectWhichCanBeSplit {
	boolean getCanBeSplit(RenderingContext rc, GetAreaContext areaContext);
}
