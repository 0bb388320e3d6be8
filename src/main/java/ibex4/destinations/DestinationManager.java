/*
 * Abstract factory that builds a rendering context for a document and a destination writing
 * through that context.
 */
package ibex4.destinations;

import ibex4.logical.DocumentBase;
import ibex4.renderer.RenderingContext;

public abstract class DestinationManager {
    public abstract RenderingContext createAppropriateRenderingContext(DocumentBase document);
    public abstract Destination getDestination(RenderingContext rc);
}
