/*
 * Turns each custom element read from the properties section into a node on the reading context,
 * and copies its name and value onto the document as a custom attribute.
 */
package ibex4.reading.properties;

import ibex4.constants.Ids;
import ibex4.formattingobjects.IbexPropertiesCustomNode;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class PropertiesCustomEventHandler extends XMLEventHandler {
    public PropertiesCustomEventHandler () {
        super ();
    }

    @Override
    public void OnStart(RenderingContext rc, XMLEvent evnt) {
        IbexPropertiesCustomNode node = new IbexPropertiesCustomNode(rc);
        node.createProperties(evnt.context, evnt.attrs);
        evnt.context.push(node);
        //custom attribute added to document
        if ((evnt.context.document != null)&&node.getHasProperty(Ids.NAME)){
            String name=((IbexPropertiesCustomNode)node).get(Ids.NAME).getSpecifiedWithUnits();
            String value=((IbexPropertiesCustomNode)node).get(Ids.VALUE).getSpecifiedWithUnits();
            evnt.context.document.addCustomAttribute(name, value);
        }
    }
}
