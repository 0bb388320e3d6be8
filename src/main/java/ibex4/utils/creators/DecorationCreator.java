package ibex4.utils.creators;

import ibex4.color.FOColour;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.XY;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Borders;
import ibex4.utils.SegmentListWrapper;

/**
 * State shared by the creators of the decorations (borders and backgrounds)
 * of an object with attributes.
 */
public abstract class DecorationCreator {

	protected RenderingContext _rc;
	protected ObjectWithAttributes _source;
	protected Borders _borders;
	protected SegmentListWrapper _border_block;

	/** which column of a spanning table cell is being decorated */
	protected int _column_offset_within_cell;

	/* border widths on the physical sides of the allocation rectangle */
	protected int _top_width;
	protected int _bottom_width;
	protected int _left_width;
	protected int _right_width;

	protected int _max_width;
	protected int _effective_clip_offset;

	/* corners of the background rectangle */
	protected XY _start = new XY();
	protected XY _end = new XY();

	/**
	 * Sets the top, bottom, left and right border widths from the borders of
	 * the column being decorated. The allocation rectangle is drawn unrotated,
	 * so when the source has a reference-orientation (its content turns
	 * counter-clockwise) _borders is replaced by a copy whose before, after,
	 * start and end are the top, bottom, left and right sides, which keeps the
	 * styles and colours read from it in step with the widths. For
	 * right-to-left text start is on the right.
	 * 
	 * @return true if any width is greater than zero
	 */
	protected boolean calculateRotatedBorderWidths() {
		_top_width = 0;
		_bottom_width = 0;
		_left_width = 0;
		_right_width = 0;
		if (_borders == null) {
			return false;
		}

		// rotate from the source's own borders, so that repeated calls (one
		// for each column a cell spans) do not turn them again
		if (_source != null && _source.getBorders() != null) {
			switch (_source.getRotationDegreesChecked()) {
			case 90:
				// before is on the left, start at the bottom (top if right-to-left)
				_borders = _source.traits_rtl ? rotate(_source.getBorders(), 2, 3, 0, 1) : rotate(_source.getBorders(), 3, 2, 0, 1);
				break;
			case 180:
				_borders = rotate(_source.getBorders(), 1, 0, 3, 2);
				break;
			case 270:
				// before is on the right, start at the top (bottom if right-to-left)
				_borders = _source.traits_rtl ? rotate(_source.getBorders(), 3, 2, 1, 0) : rotate(_source.getBorders(), 2, 3, 1, 0);
				break;
			default:
			}
		}

		_top_width = _borders.getWidthBefore(_column_offset_within_cell);
		_bottom_width = _borders.getWidthAfter(_column_offset_within_cell);
		_left_width = _borders.getWidthStart(_column_offset_within_cell);
		_right_width = _borders.getWidthEnd(_column_offset_within_cell);

		if (_source != null && _source.traits_rtl && _source.getRotationDegreesChecked() % 180 == 0) {
			int tmp = _left_width;
			_left_width = _right_width;
			_right_width = tmp;
		}

		return _top_width > 0 || _bottom_width > 0 || _left_width > 0 || _right_width > 0;
	}

	/**
	 * Copies borders with their sides moved: each argument is the side (0
	 * before, 1 after, 2 start, 3 end) that becomes the before, after, start
	 * and end side of the copy.
	 */
	private static Borders rotate(Borders borders, int side_for_before, int side_for_after, int side_for_start, int side_for_end) {
		Borders copy = (Borders) borders.clone();
		for (Borders src = borders, dst = copy; src != null; src = src.next, dst = dst.next) {
			int[] widths = { src.width_before, src.width_after, src.width_start, src.width_end };
			int[] styles = { src.style_before, src.style_after, src.style_start, src.style_end };
			FOColour[] colors = { src.color_before, src.color_after, src.color_start, src.color_end };
			dst.width_before = widths[side_for_before];
			dst.width_after = widths[side_for_after];
			dst.width_start = widths[side_for_start];
			dst.width_end = widths[side_for_end];
			dst.style_before = styles[side_for_before];
			dst.style_after = styles[side_for_after];
			dst.style_start = styles[side_for_start];
			dst.style_end = styles[side_for_end];
			dst.color_before = colors[side_for_before];
			dst.color_after = colors[side_for_after];
			dst.color_start = colors[side_for_start];
			dst.color_end = colors[side_for_end];
		}
		return copy;
	}

}
