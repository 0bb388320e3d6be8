/*
 * Reads security elements through the intermediate format's security iterator and sends each to
 * SecurityEventHandler.
 */
package ibex4.reading.security;

import ibex4.formattingobjects.SecurityNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

public class SecurityReader extends XMLEventReader {

    public SecurityReader() {
        _eventMap.add("security", new SecurityEventHandler());
    }

    protected IFIterator getIterator(IntermediateFormat iform) {
        return iform.getSecurityIterator();
    }

    /**
     * Reports reading as finished once the given node is a SecurityNode, the type
     * SecurityEventHandler pushes.
     */
    protected boolean finished(ObjectWithAttributes node) {
        return node instanceof SecurityNode;
    }

}
