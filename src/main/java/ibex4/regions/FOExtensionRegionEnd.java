/*
 * Concrete ExtensionRegion that passes its constructor arguments straight through.
 */
package ibex4.regions;

import ibex4.renderer.RenderingContext;

public class FOExtensionRegionEnd extends ExtensionRegion {
    public FOExtensionRegionEnd(RenderingContext rc, String name, int type) {
        super(rc, name, type);
    }
}
