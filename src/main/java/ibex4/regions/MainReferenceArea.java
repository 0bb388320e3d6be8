/*
 * A SubRegion with no behaviour beyond passing the rendering context up.
 */
package ibex4.regions;

import ibex4.renderer.RenderingContext;

public class MainReferenceArea extends SubRegion {
    public MainReferenceArea(RenderingContext rc)
    {
        super(rc);
    }
}
