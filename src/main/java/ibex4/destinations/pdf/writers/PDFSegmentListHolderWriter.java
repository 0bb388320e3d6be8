package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.GraphicObjectWithAttributes;
import ibex4.utils.SegmentListWrapper;

import java.util.Iterator;

/**
 * This class simply iterates over the list of segments contained in the object
 * being composed (similar to a line). It does not need to be singleton because
 * it is stateless.
 */

public class PDFSegmentListHolderWriter implements IPDFWriter {
    public void write(final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj,
            final boolean add_objects, final int pass_type) {
        if (!(obj instanceof SegmentListWrapper))
	    return;

	final SegmentListWrapper wrapper = (SegmentListWrapper) obj;

	final GenericList segments = wrapper.getSegments();
	if (GenericList.empty(segments))
	    return;
	final Iterator segmentitr = segments.iterator();
	while (segmentitr.hasNext()) {
	    final GraphicObjectWithAttributes segment = (GraphicObjectWithAttributes) segmentitr.next();
	    WriterFactory.write(adapter, stack, tstack, segment, add_objects, pass_type);
	}
    }
}
