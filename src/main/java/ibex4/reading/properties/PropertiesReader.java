/*
 * Reads the properties section of the intermediate format, sending properties and custom elements
 * to their handlers, and stops once a properties node is reached.
 */
package ibex4.reading.properties;

import ibex4.formattingobjects.PropertiesNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

public class PropertiesReader extends XMLEventReader {
    public PropertiesReader() {
        super();

        _eventMap.add("properties", new PropertiesEventHandler());
        _eventMap.add("custom", new PropertiesCustomEventHandler());
    }

    @Override
    protected IFIterator getIterator(IntermediateFormat iform) {
        return iform.getPropertiesIterator();
    }

    @Override
    protected boolean finished(ObjectWithAttributes node) {
        // True only for a PropertiesNode, so custom nodes pushed inside the properties element
        // never end the reading.
        return (node instanceof PropertiesNode);
    }
}
