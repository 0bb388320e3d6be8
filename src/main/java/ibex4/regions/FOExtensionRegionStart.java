/*
 * Concrete ExtensionRegion that adds no behaviour beyond passing constructor arguments.
 */
package ibex4.regions;

import ibex4.renderer.RenderingContext;

public class FOExtensionRegionStart extends ExtensionRegion {
    public FOExtensionRegionStart(RenderingContext rc, String name, int type) {
        super(rc, name, type);
    }

}
