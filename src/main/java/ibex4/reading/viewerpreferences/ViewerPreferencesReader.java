/*
 * Reads viewer-preferences elements through the intermediate format's viewer-preferences iterator
 * and sends each to ViewerPreferencesEventHandler.
 */
package ibex4.reading.viewerpreferences;

import ibex4.formattingobjects.ViewerPreferencesNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

public class ViewerPreferencesReader extends XMLEventReader {

    public ViewerPreferencesReader() {
        _eventMap.add("viewer-preferences", new ViewerPreferencesEventHandler());
    }

    protected IFIterator getIterator(IntermediateFormat iform) {
        return iform.getViewerPreferencesIterator();
    }

    /**
     * Reports reading as finished once the given node is a ViewerPreferencesNode, the type its
     * handler pushes; any other node, including null, gives false.
     */
    protected boolean finished(ObjectWithAttributes node) {
        return node instanceof ViewerPreferencesNode;
    }

}
