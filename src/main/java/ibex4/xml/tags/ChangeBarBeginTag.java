/*
 * Registers a change bar with the rendering context when fo:change-bar-begin is seen, and because
 * nothing is pushed, end has no work to do.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.ChangeBar;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/** For the XSL-FO element <code>fo:change-bar-begin</code>
 */
public class ChangeBarBeginTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        
        ObjectWithAttributes begin = new ObjectWithAttributes(rc);
        begin.setProperties_ZOrder_Parent(attrs, context, false);
        
        ChangeBar change_bar = new ChangeBar(rc);
        // The ChangeBar takes its settings from the element's own attributes and is kept in rc,
        // where ChangeBarEndTag later removes the prevailing one.
        change_bar.setProperties_ZOrder_Parent(attrs, context, false);
        
        rc.addChangeBar(change_bar);
    }

    public void end(RenderingContext rc, XMLContext context) {
        // the tag has no children, so there is nothing to do on the end tag.
    }
}
