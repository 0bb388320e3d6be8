/*
 * Handles a security element by creating a SecurityNode, registering it on the rendering context,
 * filling its properties from the attributes and pushing it onto the context; a present document
 * also receives the attributes.
 */
package ibex4.reading.security;

import ibex4.formattingobjects.SecurityNode;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class SecurityEventHandler extends XMLEventHandler {

    public void OnStart(RenderingContext rc, XMLEvent evnt) {
        SecurityNode dec = new SecurityNode (rc);

        rc.setSecurityNode(dec);

    	dec.createProperties(evnt.context, evnt.attrs);

        evnt.context.push(dec);
        if (evnt.context.document != null) {
            evnt.context.document.setSecurityAttributes(evnt.attrs);
        }
    }
}
