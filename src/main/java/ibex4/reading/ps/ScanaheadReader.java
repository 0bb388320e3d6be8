/*
 * Scans forward over a table through a ScanAheadIterator wrapped around the current flow iterator,
 * passing no events to any handler, only to learn whether a retrieve-table-marker appears. A
 * caller builds the reader, calls advance, then reads getFoundARetrieveTableMarker.
 */
package ibex4.reading.ps;

import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.ScanAheadIterator;
import ibex4.logical.InternalFODocument;
import ibex4.renderer.RenderingContext;

/**
 * Scans ahead through a table to find whether it contains a
 * retrieve-table-marker.
 */
public class ScanaheadReader extends FlowReader {
    private boolean _foundARetrieveTableMarker;

    /**
     * Uses the bare constructor, so the context's assembler and document and the iterator are set
     * here; advance needs no element handler.
     */
    public ScanaheadReader(RenderingContext renderingContext, IFIterator current_flow_iterator) {
        super(renderingContext);
        _rc = renderingContext;
        _context.assembler = _rc.getAssembler();
        _context.document = (InternalFODocument) _rc.getDocument();
        _itr = new ScanAheadIterator(_rc.getIntermediateFormat(), current_flow_iterator);
        _context.current_itr = _itr;
    }

    public boolean getFoundARetrieveTableMarker() {
        return _foundARetrieveTableMarker;
    }

    /**
     * Ignores nodesToRead and returns zero; the outcome is the flag. Depth starts at zero, and the
     * scan stops at a table end back at that depth, a table-body start two levels down, any
     * retrieve-table-marker, or the end of the iterator.
     */
    public int advance(RenderingContext rc, int nodesToRead) {
        int totalRead = 0;
        int start_depth = 0;
        int current_depth = start_depth;
        String local_name = null;
        boolean finished = false;
        while (_itr != null && !finished && _itr.read()) {
            int type = _itr.getType();
            switch (type) {
            case 1: // end element
                current_depth--;
                local_name = _itr.getName();
                if ("table".equals(local_name) && current_depth == start_depth) {
                    finished = true;
                }
                break;

            case 0: // start element
                current_depth++;
                local_name = _itr.getName();
                if ("table-body".equals(local_name) && current_depth == start_depth + 2) {
                    // node under table-body. Finish scanning ahead.
                    finished = true;
                } else if ("retrieve-table-marker".equals(local_name)) {
                    _foundARetrieveTableMarker = true;
                    finished = true; // ensure we don't go
                                        // through the entire document looking
                                        // for another row
                }
                break;
            default:
                break; // do nothing
            }
        }
        return totalRead;
    }
}
