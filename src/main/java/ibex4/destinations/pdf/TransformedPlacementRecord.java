package ibex4.destinations.pdf;

/**
 * A placement record which also knows the rectangle it covers in page space
 * (PDF coordinates in mps, y upwards), found by mapping the corners of the
 * local rectangle through the record's transform. For rotated content the
 * page space rectangle is the bounding box of the mapped corners.
 */
public class TransformedPlacementRecord extends PlacementRecord {

	/** Left edge in page space. */
	private int _page_space_x;
	/** Top edge in page space. */
	private int _page_space_y;
	private int _page_space_width;
	private int _page_space_height;

	public TransformedPlacementRecord(int local_space_start_offset, int local_space_before_offset, float font_size, int width, int height, Transform transform) {
		super(local_space_start_offset, local_space_before_offset, font_size, width, height, transform);

		// local space runs right and down from the top left corner; the
		// transform maps (x, -y) onto the page.
		float[] xs = new float[] { local_space_start_offset, local_space_start_offset + width };
		float[] ys = new float[] { -local_space_before_offset, -(local_space_before_offset + height) };
		Transform t = transform != null ? transform : new Transform(1, 0, 0, 1, 0, 0);

		float min_x = Float.MAX_VALUE, max_x = -Float.MAX_VALUE;
		float min_y = Float.MAX_VALUE, max_y = -Float.MAX_VALUE;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) {
				float px = xs[i] * t.m11 + ys[j] * t.m21 + t.dx;
				float py = xs[i] * t.m12 + ys[j] * t.m22 + t.dy;
				min_x = Math.min(min_x, px);
				max_x = Math.max(max_x, px);
				min_y = Math.min(min_y, py);
				max_y = Math.max(max_y, py);
			}
		}
		_page_space_x = Math.round(min_x);
		_page_space_y = Math.round(max_y);
		_page_space_width = Math.round(max_x - min_x);
		_page_space_height = Math.round(max_y - min_y);
	}

	public int getPageSpaceX() {
		return _page_space_x;
	}

	public int getPageSpaceY() {
		return _page_space_y;
	}

	public int getPageSpaceWidth() {
		return _page_space_width;
	}

	public int getPageSpaceHeight() {
		return _page_space_height;
	}
}
