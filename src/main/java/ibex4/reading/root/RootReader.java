/*
 * Registers the root handler for elements named "root" and reads them through the intermediate
 * format's root iterator.
 */
package ibex4.reading.root;

import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.reading.XMLEventReader;

public class RootReader extends XMLEventReader {
    public RootReader() {
        _eventMap.add("root", new RootEventHandler());
    }

    protected IFIterator getIterator(IntermediateFormat iform) {
        return iform.getRootIterator();
    }
}
