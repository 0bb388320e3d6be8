/*
 * Wraps the attributes of fo:change-bar-end in a plain ObjectWithAttributes and hands it to the
 * rendering context to remove the prevailing change bar, pushing nothing.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ChangeBarEndTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        ObjectWithAttributes end = new ObjectWithAttributes(rc);
        end.setProperties_ZOrder_Parent(attrs, context, false);
        rc.removePrevailingChangeBar(end);
    }

    public void end(RenderingContext rc, XMLContext context) {
        // because the tag has no children, there is nothing to do here.
    }
}
