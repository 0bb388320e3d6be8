/*
 * Adds partial layout solutions to a given solution object, using the rendering context, an area
 * stack and an area context.
 */
package ibex4.interfaces;

import ibex4.collections.AreaStack;
import ibex4.layout.Solution;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public interface SupportsPartialSolutions {
	void getPartialSolutions(RenderingContext rc, AreaStack tiStack, Solution solu, GetAreaContext rrc);
}
