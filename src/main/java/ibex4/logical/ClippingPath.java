/*
 * A point path used as a clipping path, built on a rendering context.
 */
package ibex4.logical;

import ibex4.renderer.RenderingContext;

public class ClippingPath extends PointPath
{

    public ClippingPath(RenderingContext rc)
    {
        super(rc);
    }
}
