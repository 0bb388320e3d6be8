package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.InlineContinuationMarker;
import ibex4.interfaces.IPDFWriter;
import ibex4.utils.Borders;

/**
 * This class prints the boilerplate at the start of a line for an inline split
 * across more than one page.
 * 
 */

public class PDFInlineContinuationMarkerWriter extends PDFInlineMarkerWriter implements IPDFWriter {

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		if (!(obj instanceof InlineContinuationMarker))
			return;
		final InlineContinuationMarker inline_continuation_marker = (InlineContinuationMarker) obj;
		collectIdsAndIndexKeys(adapter, stack, tstack, inline_continuation_marker, add_objects);

		// The start border is dropped unless it is retained. If no end marker is
		// found on this line and the end border is not retained, the end border
		// is dropped too and its width is taken off the IPD.

		if (!inline_continuation_marker.getRetainStartBorder()) {
			final Borders borders = inline_continuation_marker.getBorders();
			if (borders != null)
				borders.width_start = 0;
		}

		final boolean found_end = setWordWidthByFindingEndMarker(stack, inline_continuation_marker);
		if (!found_end && !inline_continuation_marker.getRetainEndBorder()) {
			final Borders borders = inline_continuation_marker.getBorders();
			if (borders != null) {
				inline_continuation_marker.allocation_inline_progression_dimension -= borders.width_end;
				borders.width_end = 0;
			}
		}

		final Transform border_rectangle_transform = TransformationHelper.makeBorderTransform(
				tstack, inline_continuation_marker, inline_continuation_marker.allocation_offset_start_edge, 0);
		border_rectangle_transform.transformed_object = inline_continuation_marker;
		tstack.push(border_rectangle_transform);
		writeBorders(adapter, stack, tstack, inline_continuation_marker, add_objects);
		tstack.pop();
	}

}
