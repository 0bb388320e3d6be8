/*
 * Draws each solid side of a border in two steps on one new path: it clips to a quadrilateral
 * along the side, then strokes one line of the side's width along the middle of the band. The
 * stroke runs the whole length between the outer corners, so only the clip, set first, shapes its
 * mitred ends.
 */
package ibex4.utils.creators;

import ibex4.color.FOColour;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Corners;
import ibex4.utils.SegmentListWrapper;

/**
 * Creates point paths for rendering the solid borders of areas which are not
 * table cells. Each side is stroked as one line along the middle of the
 * border, clipped to a trapezoid whose ends follow the diagonals from the
 * outer to the inner corners, so neighbouring sides meet in a mitre.
 */
public class BorderCreator_ClippedLines extends BorderCreator {

	public BorderCreator_ClippedLines(RenderingContext rc,
			ObjectWithAttributes source, SegmentListWrapper block) {
		super(rc, source, block);
	}

	/**
	 * @return how far the clip region extends beyond the border line
	 */
	protected int getClipRegionExpansion() {
		return 3000;
	}

	protected void drawTopBorderSolid(RenderingContext rc, Corners corners,
			FOColour top_color, int column_number_to_render) {

		// The clip's ends move outward at the outer edge and inward at the inner edge by these
		// offsets, while its long edges sit _effective_clip_offset beyond the border on each side.
		final int left_clip_offset = getHorizontalClipOffset(_left_width,
				_top_width);
		final int right_clip_offset = getHorizontalClipOffset(_right_width,
				_top_width);

		PointPath fpp = startNewPath();
		fpp.moveTo(corners.outer_left - left_clip_offset,
				corners.outer_top + _effective_clip_offset)
				.lineTo(corners.outer_right + right_clip_offset,
						corners.outer_top + _effective_clip_offset)
				.lineTo(corners.inner_right - right_clip_offset,
						corners.inner_top - _effective_clip_offset)
				.lineTo(corners.inner_left + left_clip_offset,
						corners.inner_top - _effective_clip_offset)
				.closeAndClip();

		// The line sits half a width inside outer_top, so a stroke of _top_width covers the band
		// from outer_top inward by that width: outer_top 10000 and width 2000 give line_y 9000,
		// spanning 10000 to 8000.
		int line_y = corners.outer_top - _top_width / 2;
		fpp.setStrokingColor(rc, top_color).moveTo(corners.outer_left, line_y)
				.lineTo(corners.outer_right, line_y).setWidth(_top_width)
				.stroke();
	}

	protected void drawBottomBorderSolid(RenderingContext rc,
			Corners corners, FOColour bottom_color, int column_number_to_render) {

		// Mirror of the top side: the clip's outer edge goes past outer_bottom and its inner edge
		// past inner_bottom.
		final int left_clip_offset = getHorizontalClipOffset(_left_width,
				_bottom_width);
		final int right_clip_offset = getHorizontalClipOffset(_right_width,
				_bottom_width);

		PointPath fpp = startNewPath();
		fpp.moveTo(corners.outer_left - left_clip_offset,
				corners.outer_bottom - _effective_clip_offset)
				.lineTo(corners.outer_right + right_clip_offset,
						corners.outer_bottom - _effective_clip_offset)
				.lineTo(corners.inner_right - right_clip_offset,
						corners.inner_bottom + _effective_clip_offset)
				.lineTo(corners.inner_left + left_clip_offset,
						corners.inner_bottom + _effective_clip_offset)
				.closeAndClip();

		// Half a width inside outer_bottom, so the stroke fills the band from outer_bottom inward.
		int line_y = corners.outer_bottom + _bottom_width / 2;
		fpp.setStrokingColor(rc, bottom_color)
				.moveTo(corners.outer_left, line_y)
				.lineTo(corners.outer_right, line_y).setWidth(_bottom_width)
				.stroke();
	}

	protected void drawRightBorderSolid(RenderingContext rc,
			Corners corners, FOColour right_color) {

		// For the vertical sides the clip offsets move the ends up or down instead, again outward
		// at the outer edge and inward at the inner edge.
		final int top_clip_offset = getVerticalClipOffset(_right_width,
				_top_width);
		final int bottom_clip_offset = getVerticalClipOffset(_right_width,
				_bottom_width);

		PointPath fpp = startNewPath();
		fpp.moveTo(corners.inner_right - _effective_clip_offset,
				corners.inner_bottom + bottom_clip_offset)
				.lineTo(corners.outer_right + _effective_clip_offset,
						corners.outer_bottom - bottom_clip_offset)
				.lineTo(corners.outer_right + _effective_clip_offset,
						corners.outer_top + top_clip_offset)
				.lineTo(corners.inner_right - _effective_clip_offset,
						corners.inner_top - top_clip_offset)
				.closeAndClip();

		// Half a width inside outer_right, so the stroke fills the band from outer_right inward;
		// the path runs the full height between the outer corners.
		int line_x = corners.outer_right - _right_width / 2;
		fpp.setStrokingColor(rc, right_color)
				.moveTo(line_x, corners.outer_top)
				.lineTo(line_x, corners.outer_bottom).setWidth(_right_width)
				.stroke();
	}

	protected void drawLeftBorderSolid(RenderingContext rc, Corners corners,
			FOColour left_color) {

		final int top_clip_offset = getVerticalClipOffset(_left_width,
				_top_width);
		// Same shape as the right side, mirrored, with the outer edge going past outer_left.
		final int bottom_clip_offset = getVerticalClipOffset(_left_width,
				_bottom_width);

		PointPath fpp = startNewPath();
		fpp.moveTo(corners.outer_left - _effective_clip_offset,
				corners.outer_bottom - bottom_clip_offset)
				.lineTo(corners.inner_left + _effective_clip_offset,
						corners.inner_bottom + bottom_clip_offset)
				.lineTo(corners.inner_left + _effective_clip_offset,
						corners.inner_top - top_clip_offset)
				.lineTo(corners.outer_left - _effective_clip_offset,
						corners.outer_top + top_clip_offset)
				.closeAndClip();

		// Half a width right of outer_left: a width of 1500 gives line_x = outer_left + 750.
		int line_x = corners.outer_left + _left_width / 2;
		fpp.setStrokingColor(rc, left_color).moveTo(line_x, corners.outer_top)
				.lineTo(line_x, corners.outer_bottom).setWidth(_left_width)
				.stroke();
	}

}
