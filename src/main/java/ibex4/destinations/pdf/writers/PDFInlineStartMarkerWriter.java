package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.InlineStartMarker;
import ibex4.interfaces.IPDFWriter;
import ibex4.utils.Borders;

/**
 * This class prints the boilerplate at the start of a line for an inline
 * rendered on the current page.
 * 
 */

public class PDFInlineStartMarkerWriter extends PDFInlineMarkerWriter implements IPDFWriter {

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		if (!(obj instanceof InlineStartMarker))
			return;
		final InlineStartMarker inline_start_marker = (InlineStartMarker) obj;
		collectIdsAndIndexKeys(adapter, stack, tstack, inline_start_marker, add_objects);

		final boolean found_end = setWordWidthByFindingEndMarker(stack, inline_start_marker);
		if (!found_end && !inline_start_marker.getRetainEndBorder()) {
			final Borders borders = inline_start_marker.getBorders();
			if (borders != null) {
				// the inline is split after the start marker, so the end border
				// is removed and its width subtracted.

				inline_start_marker.allocation_inline_progression_dimension -= borders.width_end;
				borders.width_end = 0;
			}
		}

		final Transform border_rectangle_transform = TransformationHelper.makeBorderTransform(tstack, inline_start_marker,
				inline_start_marker.allocation_offset_start_edge, 0);
		border_rectangle_transform.transformed_object = inline_start_marker;
		tstack.push(border_rectangle_transform);
		writeBorders(adapter, stack, tstack, inline_start_marker, add_objects);
		tstack.pop();
	}

}
