package ibex4.destinations.pdf;

import ibex4.logical.ClippingPath;
import ibex4.logical.XY;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ClipRect;

/**
 * A helper class to allow rectangular clipping regions to be pushed.
 */
public class PDFBlockContainerClippingRectPush extends GraphicObject
{
	/**
	 * The high level rectangle definining the clip region.
	 */
	private ClipRect _clip_rect = new ClipRect();

	/**
	 * The high level constructor.
	 * 
	 * @param offset_start_edge
	 *            The offset from the start edge
	 * @param offset_before_edge
	 *            The offset from the before edge
	 * @param inline_p_d
	 *            The inline progression dimension
	 * @param block_p_d
	 *            The block progression dimention
	 */
	public PDFBlockContainerClippingRectPush(int offset_start_edge,
		int offset_before_edge, int inline_p_d, int block_p_d)
	{
		_clip_rect.left = offset_start_edge;
		_clip_rect.inline_progression_dimension = inline_p_d;
		_clip_rect.top = offset_before_edge;
		_clip_rect.block_progression_dimension = block_p_d;
	}

	/**
	 * Generates the PDF operations required to define a clipping rectangle.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param pts
	 *            The current PDF text state
	 */
	@Override
	public void writeAsPDF(RenderingContext rc, TextState pts)
	{
		// Map the corners of the rectangle through the transform, if any
		if (_transform != null)
		{
			int bottom_y = -_clip_rect.top - _clip_rect.block_progression_dimension;
			XY top_left = new XY(_clip_rect.left, -_clip_rect.top);
			XY bottom_right = new XY(_clip_rect.left
				+ _clip_rect.inline_progression_dimension, bottom_y);

			_transform.transformPoint(top_left);
			_transform.transformPoint(bottom_right);

			_clip_rect.left = top_left.ax;
			_clip_rect.top = top_left.ay;

			_clip_rect.inline_progression_dimension = bottom_right.ax
				- top_left.ax;
			_clip_rect.block_progression_dimension = top_left.ay
				- bottom_right.ay;
		}

		ClippingPath path = new ClippingPath(rc);
		path.dontPushGraphicsState().rect(_clip_rect.left, _clip_rect.top,
			_clip_rect.inline_progression_dimension,
			_clip_rect.block_progression_dimension).clip();
		pts.pushGraphicsState(rc);
		pts.renderGraphicsPath(rc, path, null);
	}
}
