/*
 * Handles the start of the properties element: it creates the properties node, registers it on the
 * rendering context and pushes it on the reading context, and when a document is attached it
 * applies the same attributes and page mode to the document.
 */
package ibex4.reading.properties;

import ibex4.formattingobjects.PropertiesNode;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class PropertiesEventHandler extends XMLEventHandler {
    public PropertiesEventHandler () {
        super ();
    }

    @Override
    public void OnStart(RenderingContext rc, XMLEvent evnt) {
            PropertiesNode dec = new PropertiesNode (rc);
            rc.setPropertiesNode(dec);
            dec.createProperties(evnt.context, evnt.attrs);
            evnt.context.push(dec);
            if (evnt.context.document != null) {
                evnt.context.document.createProperties(evnt.context, evnt.attrs);
                evnt.context.document.setPageMode(evnt.attrs);
            }
    }
}
