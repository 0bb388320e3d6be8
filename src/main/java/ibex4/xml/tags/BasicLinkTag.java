/*
 * Turns an fo:basic-link start tag into an FOBasicLink, appends it to the current text destination
 * and keeps it on the stack until end pops it, so that its content nests inside it.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBasicLink;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * For an <code>fo:basic-link</code> element.
 *
 */
public class BasicLinkTag extends Tag {
    
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        FOBasicLink basicLink = new FOBasicLink(rc);
        basicLink.setProperties_ZOrder_Parent(attrs, context, true);
        // When both property 153 and property 154 are missing, a warning is logged, but the link
        // is still created, appended and pushed.
        if (!basicLink.getHasProperty(Ids.EXTERNAL_DESTINATION)
            && !basicLink.getHasProperty(Ids.INTERNAL_DESTINATION)) {
                Logger.getLogger().warning(
                    context.getXMLLocation()
                    + " a basic-link must have either an"
                    + " external-destination attribute or an internal-destination attribute.");
        }
        appendInlineToCurrentTextDestination(context, basicLink);
        context.push(basicLink);
    }

    public void end(RenderingContext rc, XMLContext context) {
        context.pop();
    }
}
