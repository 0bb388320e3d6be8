package ibex4.utils.creators;

import ibex4.collections.GenericList;
import ibex4.color.FOColour;
import ibex4.formattingobjects.FOTableCell;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PointPath;
import ibex4.logical.XY;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Borders;
import ibex4.utils.Corners;
import ibex4.utils.SegmentListWrapper;

import java.util.Iterator;

/**
 * Creates point paths for rendering borders of table cells. Coincident solid
 * borders of neighbouring cells are merged into a single line, and the line
 * ends are clipped.
 */
public class BorderCreator_Cells_ClippedLines extends BorderCreator {

	/**
	 * @param rc
	 * @param source is guaranteed to be a FOTableCell
	 * @param block
	 */
	public BorderCreator_Cells_ClippedLines(RenderingContext rc,
			ObjectWithAttributes source, SegmentListWrapper block) {
		super(rc, source, block);
	}

	/**
	 * @return how far the clip region extends beyond the border line
	 */
	protected int getClipRegionExpansion() {
		return 3000;
	}

	/**
	 * @param rc
	 * @param corners
	 * @param top_color
	 * @param column_number_to_render
	 */
	protected void drawTopBorderSolid(RenderingContext rc,
			Corners corners, FOColour top_color, int column_number_to_render) {

		FOTableCell cell = (FOTableCell) _source;

		// skip if the cell above already drew this border merged with its
		// own bottom border
		if (cell == null)
			return;
		if (cell.top_border_rendered_already)
			return;

		PointPath fpp = startNewPath();
		/* line constants */
		XY p1 = new XY(corners.inner_right, corners.inner_top);
		XY p2 = new XY(corners.inner_left, corners.inner_top);
		FOColour outside = top_color;
		FOColour inside = top_color;

		final int right_clip_offset = getHorizontalClipOffset(_right_width,
				_top_width);
		final int left_clip_offset = getHorizontalClipOffset(_left_width,
				_top_width);

		int left_end_bevel_adjustment = 0;
		if (left_clip_offset == 0) {
			// no left border to meet, so extend the clip region to the left
			left_end_bevel_adjustment = -2000;
		}

		fpp.moveTo(
				corners.inner_left + left_clip_offset
						+ left_end_bevel_adjustment, corners.inner_top
						- _effective_clip_offset)
				.lineTo(corners.inner_right - right_clip_offset,
						corners.inner_top - _effective_clip_offset)
				.lineTo(corners.outer_right + right_clip_offset,
						corners.outer_top + _effective_clip_offset)
				.lineTo(
						corners.outer_left - left_clip_offset
								+ left_end_bevel_adjustment, corners.outer_top
								+ _effective_clip_offset).closeAndClip();

		int line_y = corners.outer_top - _top_width / 2;
		fpp.setStrokingColor(rc, outside).moveTo(corners.outer_left, line_y)
				.lineTo(corners.outer_right, line_y).setWidth(_top_width)
				.stroke();
	}

	/**
	 * Draws bottom solid border lines
	 * 
	 * @param rc
	 * @param corners
	 * @param bottom_color
	 * @param column_number_to_render
	 */
	protected void drawBottomBorderSolid(RenderingContext rc,
			Corners corners, FOColour bottom_color, int column_number_to_render) {

		FOTableCell cell = (FOTableCell) _source;

		/* top border of cell below */
		boolean merge_with_top_of_cell_below = false;
		int below_top_width = 0;

		/*
		 * work out if we need to merge (both border elements must be solid and
		 * same color)
		 */
		FOTableCell cell_below = cell
				.getCellBelowFromOffset(column_number_to_render
						- cell.getColumnNumberLowestZeroBased());

		if (cell != null && cell_below != null) {

			// get top borders
			Borders below_borders = cell_below.getBorders();
			if (below_borders != null) {

				final int below_cell_column_offset = column_number_to_render
						- cell_below.getColumnNumberLowestZeroBased();
				final int below_top_style = below_borders
						.getStyleBefore(below_cell_column_offset);
				final FOColour below_top_color = below_borders
						.getColorBefore(below_cell_column_offset);
				below_top_width = below_borders
						.getWidthBefore(below_cell_column_offset);

				if ((below_top_style == 8)
						&& (below_top_color != null && below_top_color
								.equals(bottom_color))) {
					merge_with_top_of_cell_below = true;
				}
			}
		}
		if (merge_with_top_of_cell_below) {
			// don't render this!!
			cell_below.top_border_rendered_already = true;
		}

		PointPath fpp = startNewPath();
		/* line constants */
		XY p1 = new XY(corners.inner_right, corners.inner_bottom);
		XY p2 = new XY(corners.inner_left, corners.inner_bottom);
		final FOColour outside = bottom_color;
		final FOColour inside = bottom_color;

		// horizontal clip offsets at each end, from the adjoining border widths
		final int right_clip_offset = getHorizontalClipOffset(_right_width,
				_bottom_width);
		final int left_clip_offset = getHorizontalClipOffset(_left_width,
				_bottom_width);

		int left_end_bevel_adjustment = 0;
		if (left_clip_offset == 0) {
			// no left border to meet, so extend the clip region to the left
			left_end_bevel_adjustment = -2000;
		}
		fpp.moveTo(corners.outer_left - left_clip_offset
				+ left_end_bevel_adjustment, corners.outer_bottom
				- _effective_clip_offset).lineTo(
				corners.outer_right + right_clip_offset,
				corners.outer_bottom - _effective_clip_offset).lineTo(
				corners.inner_right - right_clip_offset, corners.inner_bottom
						+ _effective_clip_offset).lineTo(
				corners.inner_left + left_clip_offset
						+ left_end_bevel_adjustment, corners.inner_bottom
						+ _effective_clip_offset).closeAndClip();

		int line_y = corners.outer_bottom + _bottom_width / 2;
		int stroke_width = _bottom_width;
		if (merge_with_top_of_cell_below) {
			stroke_width += below_top_width;
			line_y -= below_top_width / 2;
		}
		fpp.setStrokingColor(rc, outside).moveTo(corners.outer_left, line_y)
				.lineTo(corners.outer_right, line_y).setWidth(stroke_width)
				.stroke();

	}

	/**
	 * Draws the right border, merged with the left borders of the cells to the
	 * right when they all match. An end is only clipped where it meets a top
	 * or bottom border.
	 */
	protected void drawRightBorderSolid(RenderingContext rc,
			Corners corners, FOColour right_color) {

		FOTableCell cell = (FOTableCell) _source;

		/*
		 * remove left border of cell to right if its rendered at same time.
		 * This is the same as the bottom border with colour merging
		 */
		boolean merge_with_left_of_cell_to_right = false;
		int right_cell_left_width = 0;

		/*
		 * work out if we need to merge. The right cell has to have a solid
		 * start border that matches.
		 */
		GenericList cells_right = null;

		if (cell != null) {

			cells_right = cell.getCellsRight();

			/*
			 * There can be any number of cells to the right; merge only if
			 * every one of them has a matching solid start border.
			 */
			if (cells_right != null) {

				int matching_cells = 0;

				for (Iterator cell_rightitr = cells_right.iterator(); cell_rightitr
						.hasNext();) {
					FOTableCell cell_right = (FOTableCell) cell_rightitr.next();
					Borders right_borders = cell_right.getBorders();
					if (right_borders != null) {
						/*
						 * it's the left (start) of the right cell that matters
						 */
						final int column_offset_within_cell_of_right_cell = 0;
						int right_cell_left_style = right_borders
								.getStyleStart(column_offset_within_cell_of_right_cell);
						FOColour right_cell_left_color = right_borders
								.getColorStart(column_offset_within_cell_of_right_cell);
						right_cell_left_width = right_borders
								.getWidthStart(column_offset_within_cell_of_right_cell);
						if (right_cell_left_style == 8
								&& (right_cell_left_color != null && right_cell_left_color
										.equals(right_color))) {
							matching_cells++;
						}
					}
				}

				if (matching_cells == cells_right.size()) {
					// we can merge all if all are merge-able
					merge_with_left_of_cell_to_right = true;
				}
			}
		}
		if (merge_with_left_of_cell_to_right && cells_right != null) {
			// don't render those borders
			for (Iterator cellritr = cells_right.iterator(); cellritr.hasNext();) {
				FOTableCell cellr = (FOTableCell) cellritr.next();
				cellr.left_border_rendered_already = true;
			}
		}

		PointPath fpp = startNewPath();
		/* line constants */
		XY p1 = new XY(corners.inner_right, corners.inner_top);
		XY p2 = new XY(corners.inner_right, corners.inner_bottom);

		final FOColour outside = right_color;
		final FOColour inside = right_color;
		boolean clip_top_end = false;
		boolean clip_bottom_end = false;
		if (corners.outer_top != corners.inner_top) {
			clip_top_end = true;
		}
		if (corners.outer_bottom != corners.inner_bottom) {
			clip_bottom_end = true;
		}
		// vertical clip offsets at each end, from the adjoining border widths
		final int top_vertical_clip_offset = getVerticalClipOffset(_right_width,
				_top_width);
		final int bottom_vertical_clip_offset = getVerticalClipOffset(
				_right_width, _bottom_width);

		if (clip_top_end && clip_bottom_end) {
			// clip both ends
			fpp.moveTo(corners.inner_right - _effective_clip_offset,
					corners.inner_bottom + bottom_vertical_clip_offset)

					.lineTo(corners.outer_right + _effective_clip_offset,
							corners.outer_bottom - bottom_vertical_clip_offset)
					.lineTo(corners.outer_right + _effective_clip_offset,
							corners.outer_top + top_vertical_clip_offset)
					.lineTo(corners.inner_right - _effective_clip_offset,
							corners.inner_top - top_vertical_clip_offset)
					.closeAndClip();
		} else if (clip_top_end) {
			// clip only the top end
			fpp.moveTo(corners.inner_right - _effective_clip_offset,
					corners.outer_bottom)

					.lineTo(corners.outer_right + _effective_clip_offset,
							corners.outer_bottom).lineTo(
							corners.outer_right + _effective_clip_offset,
							corners.outer_top + top_vertical_clip_offset)
					.lineTo(corners.inner_right - _effective_clip_offset,
							corners.inner_top - top_vertical_clip_offset)
					.closeAndClip();
		} else if (clip_bottom_end) {
			// clip only the bottom end
			fpp.moveTo(corners.inner_right - _effective_clip_offset,
					corners.inner_bottom + bottom_vertical_clip_offset)
					.lineTo(corners.outer_right + _effective_clip_offset,
							corners.outer_bottom - bottom_vertical_clip_offset)
					.lineTo(corners.outer_right + _effective_clip_offset,
							corners.outer_top).lineTo(
							corners.inner_right - _effective_clip_offset,
							corners.outer_top).closeAndClip();
		}

		int line_x = corners.inner_right + _right_width / 2;
		int stroke_width = _right_width;
		if (merge_with_left_of_cell_to_right) {
			stroke_width += right_cell_left_width;
			line_x += right_cell_left_width / 2;
		}
		fpp.setStrokingColor(rc, outside).moveTo(line_x, corners.outer_top)
				.lineTo(line_x, corners.outer_bottom).setWidth(stroke_width)
				.stroke();
	}

	/**
	 * See Right border for clipping note.
	 */
	protected void drawLeftBorderSolid(RenderingContext rc,
			Corners corners, FOColour left_color) {

		FOTableCell cell = (FOTableCell) _source;

		// skip if the cell to the left already drew this border merged with
		// its own right border
		if (cell != null && cell.left_border_rendered_already)
			return;

		PointPath fpp = startNewPath();
		/* line constants */
		XY p1 = new XY(corners.inner_left, corners.inner_top);
		XY p2 = new XY(corners.inner_left, corners.inner_bottom);
		int line_x = 0;

		final FOColour outside = left_color;
		final FOColour inside = left_color;
		boolean clip_top_end = false;
		boolean clip_bottom_end = false;
		if (corners.outer_top != corners.inner_top) {
			clip_top_end = true;
		}
		if (corners.outer_bottom != corners.inner_bottom) {
			clip_bottom_end = true;
		}
		// vertical clip offsets at each end, from the adjoining border widths
		final int top_vertical_clip_offset = getVerticalClipOffset(_left_width,
				_top_width);
		final int bottom_vertical_clip_offset = getVerticalClipOffset(
				_left_width, _bottom_width);

		if (clip_top_end && clip_bottom_end) {
			// clip both ends
			fpp.moveTo(corners.outer_left - _effective_clip_offset,
					corners.outer_bottom - bottom_vertical_clip_offset)

					.lineTo(corners.inner_left + _effective_clip_offset,
							corners.inner_bottom + bottom_vertical_clip_offset)
					.lineTo(corners.inner_left + _effective_clip_offset,
							corners.inner_top - top_vertical_clip_offset)
					.lineTo(corners.outer_left - _effective_clip_offset,
							corners.outer_top + top_vertical_clip_offset)
					.closeAndClip();
		} else if (clip_top_end) {
			// clip only the top end
			fpp.moveTo(corners.outer_left - _effective_clip_offset,
					corners.outer_bottom)

					.lineTo(corners.inner_left + _effective_clip_offset,
							corners.outer_bottom).lineTo(
							corners.inner_left + _effective_clip_offset,
							corners.inner_top - top_vertical_clip_offset)
					.lineTo(corners.outer_left - _effective_clip_offset,
							corners.outer_top + top_vertical_clip_offset)
					.closeAndClip();
		} else if (clip_bottom_end) {
			// clip only the bottom end
			final int outer_bottom_clip_offset = getVerticalClipOffset(
					_left_width, _bottom_width);
			fpp.moveTo(corners.outer_left - _effective_clip_offset,
					corners.outer_bottom - bottom_vertical_clip_offset)
					.lineTo(corners.inner_left + _effective_clip_offset,
							corners.inner_bottom + bottom_vertical_clip_offset)
					.lineTo(corners.inner_left + _effective_clip_offset,
							corners.outer_top).lineTo(
							corners.outer_left - _effective_clip_offset,
							corners.outer_top).closeAndClip();
		}

		line_x = corners.outer_left + _left_width / 2;
		fpp.setStrokingColor(rc, outside).moveTo(line_x, corners.outer_top)
				.lineTo(line_x, corners.outer_bottom).setWidth(_left_width)
				.stroke();

	}

}
