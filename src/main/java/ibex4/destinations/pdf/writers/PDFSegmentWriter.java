/*
 * Draws a Segment as a StraightLine between its absolute endpoints with its line width, added at
 * the transform on top of tstack under the segment's z-index. Any other argument is ignored, and
 * this override replaces the inherited list walk, so no segments are iterated here.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.StraightLine;
import ibex4.logical.Segment;

public class PDFSegmentWriter extends PDFSegmentListHolderWriter {

    public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
			final int pass_type) {
        if (!(obj instanceof Segment))
	    return;

	final Segment segment = (Segment)obj;

	final StraightLine straight_line =
	    new StraightLine ( segment.absoluteX1,
			       segment.absoluteY1,
			       segment.absoluteX2,
			       segment.absoluteY2,
			       segment.lineWidth,
			       segment.background_color // the line is drawn with the background color
			);
	adapter.addObject(tstack.peek(), straight_line, segment.z_index, add_objects);
    }
}
