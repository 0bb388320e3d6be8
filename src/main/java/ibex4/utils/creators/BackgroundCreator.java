/*
 * Builds the background of a formatting object. A non-transparent background colour becomes a
 * filled rectangle pushed into the border block. A background image named by a url(...) property
 * is loaded, positioned, optionally tiled, and added as image invocations to a caller-supplied
 * list. createBackground is the entry point: it stores the column offset and calls
 * calculateRotatedBorderWidths before either helper runs, and both helpers subtract the inherited
 * border widths from the allocation sizes. Each placed image pushes transforms onto the shared
 * stack and pops them again, so the stack is balanced on return.
 */
package ibex4.utils.creators;

import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.AbstractImageInvocation;
import ibex4.destinations.pdf.BitmapInvocation;
import ibex4.destinations.pdf.PDFTransparencyGroupXObject;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.destinations.pdf.VectorImageInvocation;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.writers.AbstactImageInvocationWriter;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.PCDATA;
import ibex4.imageloaders.VectorImage;
import ibex4.logging.Logger;
import ibex4.logical.FilledRectangle;
import ibex4.logical.LogicalImage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regularex.RegexResult;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

public class BackgroundCreator extends DecorationCreator {
	/**
	 * Receives the image invocations; owned by the caller and set only by the four-argument
	 * constructor.
	 */
	private GenericList _put_background_images_here;

	/**
	 * Sets only the rendering context, but createBackground reads _source and the border block, so
	 * those must be in place before it is called.
	 */
	public BackgroundCreator(RenderingContext rc) {
		_rc = rc;
	}

	public BackgroundCreator(RenderingContext rc, ObjectWithAttributes source,
			SegmentListWrapper block,
			GenericList put_background_images_here) {
		_rc = rc;
		_source = source;
		// Borders are fetched only when a source is given; a null source leaves _borders unset.
		if (_source != null)
			_borders = _source.getBorders();
		_put_background_images_here = put_background_images_here;
		_border_block = block;
	}

	/**
	 * Adds the background colour rectangle to the border block and the
	 * background image invocations to the background image list.
	 * 
	 * @param rc
	 * @param tstack
	 * @param prioritySource
	 * @param colNum column offset within the cell
	 */
	public void createBackground(RenderingContext rc,
			TransformationStack tstack,
			ObjectWithAttributes prioritySource, int colNum) {

		// Both flags start true and are cleared by the checks below, so the early return fires
		// only when neither a colour nor an image applies.
		boolean has_background = true;
		boolean has_image = true;

		// treat transparent/colourless background as if none specified rather
		// than opaque!!
		if (_source.background_color == null
				|| _source.background_color.getIsTransparent())
			has_background = false;

		// background-image
		final Property backgroundImageProp = _source.get(Ids.BACKGROUND_IMAGE);
		if (backgroundImageProp.getIsNone())
			has_image = false;

		if (!has_background && !has_image)
			return;

		// The column offset and border widths are prepared only after the early return, so nothing
		// is computed for an object with no background.
		_column_offset_within_cell = colNum;
		calculateRotatedBorderWidths();

		if (has_background)
			addBackgroundColor(rc);
		if (has_image)
			addBackgroundImage(rc, tstack, backgroundImageProp);

	}

	private void addBackgroundColor(RenderingContext rc) {

		// The transparency guard is repeated so this helper is correct even if called on its own.
		if (_source.background_color == null
				|| _source.background_color.getIsTransparent())
			return;

		// The rectangle covers the area inside the borders, with y growing negative downward; e.g.
		// width 100000 with 1000 side borders gives _end.ax 98000, and height 50000 with 2000 top
		// and bottom borders gives _end.ay -46000.
		_start.ax = 0;
		_end.ax = _source.allocation_inline_progression_dimension
				- _right_width - _left_width;
		_start.ay = 0;
		_end.ay = -(_source.allocation_block_progression_dimension - _bottom_width - _top_width);

		FilledRectangle seg = new FilledRectangle(rc, _start, _end,
				_source.background_color);

		_border_block.push_back(seg);

	}

	private void addBackgroundImage(RenderingContext rc, TransformationStack tstack,
			Property backgroundImageProp) {

		if (backgroundImageProp == null || backgroundImageProp.getIsNone())
			return;

		// A value of -1 means no DPI was given; a DPI property that throws while resolving also
		// leaves -1.
		int dpi = -1;
		if (_source.getHasProperty(Ids.DPI)) {
			try {
				dpi = _source.get(Ids.DPI)
						.getInteger(_source);
			} catch (Exception ilce) {
			}
		}

		String orginalUrl = backgroundImageProp.getString(_source);
		String baseUrl = orginalUrl;

		// Group 1 captures an optional quote and \1 requires the same quote to close, so
		// url('a.png') and url(a.png) both match.
		RegexWrapper regexURL = rc.getRegexWrapperFactory().make(
				"^url\\(\\s*(['|\"]?)(.*)\\1\\s*\\)$");
		// A bare value such as bg.png is wrapped as url(bg.png) and re-tested; if it still fails
		// to match, a warning is logged and no image is drawn.
		if (!(regexURL.IsMatch(baseUrl)) && baseUrl != null && !(baseUrl.startsWith("url("))) {
			baseUrl = "url(" + baseUrl + ")";
			if (!(regexURL.IsMatch(baseUrl))) {
				Logger.getLogger().warning(
						"background image '" + orginalUrl
								+ "' cannot be parsed");
			return;
			}
		}

		RegexResult result = regexURL.execute(baseUrl);
		String url = result.value(0, 2);

		GenericList list = null;

		// A null or empty list means nothing could be loaded; otherwise only the first element is
		// used.
		list = _rc.getImage(url, dpi, null);

		if (list == null || list.size() == 0) {
			return;
		}

		Property background_pos_horizontal_property = _source.get(Ids.BACKGROUND_POSITION_HORIZONTAL);
		Property background_pos_vertical_property = _source.get(Ids.BACKGROUND_POSITION_VERTICAL);
		Property background_repeat_property = _source.get(Ids.BACKGROUND_REPEAT);

		// Keyword and 0%/50% positions are matched on the specified text; any other value is
		// resolved to a length in the else branches below.
		String hori = background_pos_horizontal_property.getSpecifiedWithUnits();
		String verti = background_pos_vertical_property.getSpecifiedWithUnits();;
		String repeat = background_repeat_property.getString(_source);

		LogicalImage image = (LogicalImage) list.get(0);

		int background_image_width = image.getWidthMps();
		int background_image_height = image.getHeightMps();

		int offsetFromLeft = 0;
		int offsetFromTop = 0;

		int widthWithoutBorders = _source.allocation_inline_progression_dimension
				- _left_width - _right_width;
		int heightWithoutBorders = _source.allocation_block_progression_dimension
				- _top_width - _bottom_width;

		if ("left".equals(hori) || "0%".equals(hori)) {
			offsetFromLeft = 0;
		} else if ("center".equals(hori) || "50%".equals(hori)) {
			// Centres inside the borders; e.g. inner width 98000 and image width 20000 give 49000
			// - 10000 = 39000.
			offsetFromLeft = (widthWithoutBorders) / 2
					- background_image_width / 2;
		} else if ("right".equals(hori)) {
			offsetFromLeft = widthWithoutBorders - background_image_width;
		} else {
			// resolve the position against a dummy parent whose width is the
			// space left beside the image
			int avail = _source.allocation_inline_progression_dimension
					- background_image_width;
			// When the image is at least as wide as the allocation, the offset stays 0.
			if (avail > 0) {
				ObjectWithAttributes dummy = new PCDATA(_rc, 0.0f, _rc.getLogicalPage());
				ObjectWithAttributes parent = new FOLine(_rc);
				dummy.setPermitInvalidHierarchy(true)
						.setDisconnectedFromParents(true).setParent(parent);
				// The parent's width is set to the space beside the image, so a percentage
				// resolves against that space rather than against the whole box.
				parent.allocation_inline_progression_dimension = avail;
				offsetFromLeft = background_pos_horizontal_property
						.getMps(dummy);
			}
		}

		if ("top".equals(verti) || "0%".equals(verti)) {
			offsetFromTop = 0;
		} else if ("center".equals(verti) || "50%".equals(verti)) {
			offsetFromTop = heightWithoutBorders / 2
					- background_image_height / 2;
		} else if ("bottom".equals(verti)) {
			offsetFromTop = heightWithoutBorders - background_image_height;
		} else {
			// resolve the position against a dummy parent sized to the space
			// left below the image
			int avail = _source.allocation_block_progression_dimension
					- background_image_height;
			// When the image is at least as tall as the allocation, the offset stays 0.
			if (avail > 0) {
				ObjectWithAttributes dummy = new PCDATA(_rc, 0.0f, _rc.getLogicalPage());
				FOBlock parent = new FOBlock(_rc);
				dummy.setPermitInvalidHierarchy(true)
						.setDisconnectedFromParents(true).setParent(parent);
				parent.allocation_inline_progression_dimension = avail;
				offsetFromTop = background_pos_vertical_property.getMps(dummy);
			}
		}

		if ("repeat-y".equals(repeat)) {
			// tiling starts at the top edge, the vertical position is ignored
			offsetFromTop = 0;
			// Tiles from 0 until the offset reaches the full height; e.g. height 50000 and image
			// height 20000 place tiles at 0, 20000 and 40000, each shifted down by the top border.
			for (; offsetFromTop < _source.allocation_block_progression_dimension; offsetFromTop += background_image_height) {
				outputImage(rc, tstack, image, offsetFromLeft + _left_width,
						offsetFromTop + _top_width);
				// A zero image height would never advance the offset, so the loop stops after one
				// pass.
				if (background_image_height == 0)
					break;
			}
		} else if ("repeat-x".equals(repeat)) {
			// tiling starts at the left edge, the horizontal position is ignored
			offsetFromLeft = 0;
			for (; offsetFromLeft < _source.allocation_inline_progression_dimension; offsetFromLeft += background_image_width) {
				outputImage(rc, tstack, image, offsetFromLeft + _left_width,
						offsetFromTop + _top_width);
				if (background_image_width == 0)
					break;
			}
		} else if ("repeat".equals(repeat)) {
			// Rows run in the outer loop and columns in the inner loop. A zero width ends a row
			// after one tile, and a zero height returns after the first row.
			for (offsetFromTop = 0; offsetFromTop < _source.allocation_block_progression_dimension; offsetFromTop += background_image_height) {
				for (offsetFromLeft = 0; offsetFromLeft < _source.allocation_inline_progression_dimension; offsetFromLeft += background_image_width) {
					outputImage(rc, tstack, image, offsetFromLeft + _left_width,
							offsetFromTop + _top_width);

					if (background_image_width == 0) {
						Logger.getLogger().info(
								"background image width is zero");
						break;
					}
				}
				if (background_image_height == 0) {
					Logger.getLogger().info(
							"background image height is zero");
					return;
				}
			}
		} else {
			// Any other repeat value places a single image at the resolved offsets.
			outputImage(rc, tstack, image, offsetFromLeft + _left_width,
					offsetFromTop + _top_width);
		}

	}

	private void outputImage(RenderingContext rc, TransformationStack tstack,
			LogicalImage logical_image, int start_offset, int before_offset) {

		// Zero-sized images are skipped.
		if (logical_image.getWidthMps() == 0 || logical_image.getHeightMps() == 0)
			return; // the image must have an error, as in the external-graphic writer

		// These four checks drop tiles lying wholly outside the allocation; e.g. start offset
		// -25000 with image width 20000 ends at -5000 and is skipped.
		if (start_offset + logical_image.getWidthMps() < 0)
			return;

		if (start_offset > _source.allocation_inline_progression_dimension)
			return;

		if (before_offset + logical_image.getHeightMps() < 0)
			return;

		if (before_offset > _source.allocation_block_progression_dimension)
			return;

		PDFTransparencyGroupXObject group = AbstactImageInvocationWriter
				.createXObjectAndMaybeTransparencyGroup(rc, logical_image);

		Name image_name_pointer = AbstactImageInvocationWriter
				.getImageNamePointer(logical_image, group);

		// Moves the origin of the current top transform by the start and before offsets; the
		// pushed result is what the invocations copy via tstack.peek().
		Transform position_offset_transform = TransformationHelper
				.makeBorderTransform(tstack, tstack.peek().transformed_object,
						start_offset, before_offset);

		tstack.push(position_offset_transform);

		if (logical_image instanceof VectorImage) {
			VectorImage vi = (VectorImage) logical_image;
			VectorImageInvocation invocation = new VectorImageInvocation(vi,
					image_name_pointer, group, 0, true);
			// Vector images are drawn at their natural size, with a raw-to-scaled ratio of 1 on
			// both axes.
			invocation.setRawToScaledRatioWidth(1.0f)
					.setRawToScaledRatioHeight(1.0f)
					.setScaledWidth(logical_image.getWidthMps())
					.setScaledHeight(logical_image.getHeightMps())
					.setTransform(tstack.peek());
			_put_background_images_here.push_back(invocation);
		} else {

			// Bitmaps get a second transform shifted by the image height. setTransform captures it
			// before the pop, so the stack returns to the position transform.
			Transform height_offset_transform = TransformationHelper
					.makeBorderTransform(tstack,
							tstack.peek().transformed_object, 0,
							logical_image.getHeightMps());
			tstack.push(height_offset_transform);

			AbstractImageInvocation invocation = new BitmapInvocation(
					logical_image, image_name_pointer, group, 0, true);
			invocation.setScaledWidth(logical_image.getWidthMps())
					.setScaledHeight(logical_image.getHeightMps())
					.setTransform(tstack.peek());
			tstack.pop();
			_put_background_images_here.push_back(invocation);
		}
		// Removes the position transform pushed above, restoring the stack for the next tile.
		tstack.pop();

	}

}
