/*
 * Lets an object obtain its reference within a given rendering context.
 */
package ibex4.interfaces;

import ibex4.renderer.RenderingContext;

public interface IHasReference {
	void getReference(RenderingContext rc);
}
