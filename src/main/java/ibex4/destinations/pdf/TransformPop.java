/*
 * Writes a graphics-state pop, closing a state that an earlier push opened.
 */
package ibex4.destinations.pdf;

import ibex4.renderer.RenderingContext;

/**
 * Description: Pops the PDF graphics state.
 */
public class TransformPop extends GraphicObject {
    public TransformPop()
    {
        super();
    }

    public void writeAsPDF(RenderingContext rc, TextState pts)
    {
        pts.popGraphicsState(rc);
    }
}
