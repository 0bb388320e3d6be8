/*
 * Draws a FilledRectangle as a PDFRect spanning its allocation offsets and dimensions, filled with
 * its background colour, and adds it at the transform on top of tstack under the segment's
 * z-index. The argument must be a FilledRectangle or null; null writes nothing.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.PDFRect;
import ibex4.logical.FilledRectangle;

public class PDFFilledRectangleWriter extends PDFSegmentListHolderWriter {
    public void write(final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj,
            final boolean add_objects, final int pass_type) {
        final FilledRectangle segment = (FilledRectangle) obj;

	if (segment == null)
	    return;

	final FOColour fillColor = segment.background_color;

	final PDFRect pdf_rect = new PDFRect(segment.allocation_offset_start_edge,
					     segment.allocation_offset_before_edge,
					     segment.allocation_inline_progression_dimension,
					     segment.allocation_block_progression_dimension,
					     fillColor
					     );

	adapter.addObject(tstack.peek(), pdf_rect, segment.z_index, add_objects);
    }
}
