/*
 * Holds border logic shared by inline start and continuation markers.
 * setWordWidthByFindingEndMarker sizes a marker's width from the matching end marker on the
 * current line, or to the line's end when the inline continues past it. writeBorders then adjusts
 * the marker's vertical offset and draws its borders and background. Subclasses call the sizing
 * step before writeBorders, and both steps change fields of the marker itself.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineEndMarker;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.InlineStartOrEndMarker;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

/**
* this class holds code common to writing InlineStartMarker and
* InlineContinuationMarker objects
*/

public abstract class PDFInlineMarkerWriter extends IDCollector {

	protected void writeBorders(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final InlineLevelNode word,
					final boolean add_objects) {
		// A zero height is taken from the parent; with no parent it stays zero.
		if (word.allocation_block_progression_dimension == 0) {
			// no height set, so take the parent's
			final ObjectWithAttributes parent = word.getParent();
			if (parent != null)
				word.allocation_block_progression_dimension = parent.allocation_block_progression_dimension;
		}
		// These subtractions change the marker itself, so calling this method twice on one marker
		// shifts it twice.
		word.allocation_offset_before_edge -= word.half_leading;
		word.allocation_offset_before_edge -= word.baseline_shift;
		adapter.writeBorders(stack, tstack, word, add_objects);
		// Here the borders are handed to the adapter before the background.
		adapter.writeBackground(stack, tstack, word, true, add_objects);
	}

	protected boolean setWordWidthByFindingEndMarker(
			final AreaStack stack,
			final InlineStartOrEndMarker inline_start_of_continuation_marker) {
		// we have to walk the children of the line to find the end marker
		// belonging to the same inline as this marker
		boolean found_end = false;
		final FOLine line = stack.getLine();
		// With no current line, nothing is changed and false is returned.
		if (line == null)
			return found_end;
		final long start_marker_id = inline_start_of_continuation_marker.getParentInlineId();
		Iterator nodeitr = line.getChildren().iterator();
		while (nodeitr.hasNext()) {
			final InlineLevelNode node = (InlineLevelNode) nodeitr.next();
			if (!(node instanceof InlineEndMarker))
				continue;
			final InlineEndMarker inline_end_marker = (InlineEndMarker) node;
			// Only the first end marker with the same parent inline id counts. The width runs from
			// this marker's start to the end marker's start plus the end border and padding; for
			// example, start 10000, end marker at 40000 and border and padding 2000 give 32000.
			if (inline_end_marker.getParentInlineId() == start_marker_id) {
				inline_start_of_continuation_marker.allocation_inline_progression_dimension = 
					inline_end_marker.allocation_offset_start_edge
								+ inline_start_of_continuation_marker.getBorderAndPaddingEnd()
								- inline_start_of_continuation_marker.allocation_offset_start_edge;
				found_end = true;
				break;
			}
		}
		// No end marker on this line means the inline continues, so the width runs to the line's
		// end; for example, line width 100000, start 10000 and border and padding 2000 give 92000.
		if (!found_end) {
			inline_start_of_continuation_marker.allocation_inline_progression_dimension = 
				line.allocation_inline_progression_dimension
							- inline_start_of_continuation_marker.allocation_offset_start_edge
							+ inline_start_of_continuation_marker.getBorderAndPaddingEnd();
		}
		inline_start_of_continuation_marker.content_inline_progression_dimension = 
			inline_start_of_continuation_marker.allocation_inline_progression_dimension;

		// borders that are not kept are set to zero before writing them

		final FOInline inline = inline_start_of_continuation_marker.getContainingInlineOrNull();
		// Without a containing inline, the borders are left unchanged.
		if (inline != null) {
			if (!inline_start_of_continuation_marker.getRetainStartBorder())
				inline_start_of_continuation_marker.setBorder(3, 0);// start border
			if (!found_end && !inline_start_of_continuation_marker.getRetainEndBorder())
				inline_start_of_continuation_marker.setBorder(1, 0);// end border
		}
		return found_end;

	}
}
