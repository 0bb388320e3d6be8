package ibex4.logical;

import ibex4.renderer.RenderingContext;

/** A PageViewportArea is the fixed orientation area in which page content is placed. */
public class PageViewportArea extends FixedOrientationArea
{
    public PageViewportArea(RenderingContext rc) {
        super(rc);
    }
}
