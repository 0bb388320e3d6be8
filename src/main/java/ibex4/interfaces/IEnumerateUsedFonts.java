/*
 * Adds the fonts an object uses into a map that the caller supplies.
 */
package ibex4.interfaces;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;

public interface IEnumerateUsedFonts {
	void getFonts(RenderingContext rc, GenericMap fonts);
}
