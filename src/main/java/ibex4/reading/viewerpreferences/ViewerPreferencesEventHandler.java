/*
 * Handles a viewer-preferences element by creating a ViewerPreferencesNode, registering it on the
 * rendering context, filling its properties from the attributes and pushing it onto the context.
 */
package ibex4.reading.viewerpreferences;

import ibex4.formattingobjects.ViewerPreferencesNode;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class ViewerPreferencesEventHandler extends XMLEventHandler {

    public void OnStart(RenderingContext rc, XMLEvent evnt) {
        ViewerPreferencesNode dec = new ViewerPreferencesNode(rc);

        rc.setViewerPreferencesNode(dec);

    	dec.createProperties(evnt.context, evnt.attrs);

        evnt.context.push(dec);
    }
}
