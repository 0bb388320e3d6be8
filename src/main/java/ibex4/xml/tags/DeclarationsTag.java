/*
 * Treats fo:declarations as a pass-through: it builds no node and does not touch the stack, so
 * start and end must both stay empty to keep pushes and pops balanced.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * For the fo:declarations element, which has no action of its own;
 * its children are handled by their own tags.
 */
public class DeclarationsTag extends Tag {
    
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        // do nothing on start tag
    }

    public void end(RenderingContext rc, XMLContext context) {
        // do nothing on end tag.
    }

}
