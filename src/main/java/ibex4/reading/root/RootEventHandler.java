/*
 * Turns the root element's start event into document-wide settings: properties and page mode are
 * read from its attributes, then the iterator is marked finished so reading stops after the root.
 */
package ibex4.reading.root;

import ibex4.logical.InternalFODocument;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class RootEventHandler extends XMLEventHandler {

    public void OnStart(RenderingContext rc, XMLEvent ev) {
        InternalFODocument doc = ev.context.document;

        doc.createProperties(ev.context, ev.attrs);
        doc.setPageMode(ev.attrs);

        ev.iterator.setFinished(true); // force finished
    }

    public void OnEnd(RenderingContext rc, XMLContext context) {
        super.OnEnd(rc, context);
    }
}
