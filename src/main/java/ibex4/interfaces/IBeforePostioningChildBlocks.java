/*
 * Hook that takes the rendering context and runs before child blocks are positioned.
 */
package ibex4.interfaces;

import ibex4.renderer.RenderingContext;

public interface IBeforePostioningChildBlocks {
	void beforePositioningChildBlocks(RenderingContext rc);
}
