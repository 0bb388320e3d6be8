package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.BitmapInvocation;
import ibex4.destinations.pdf.PDFTransparencyGroupXObject;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.destinations.pdf.VectorImageInvocation;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.imageloaders.VectorImage;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ClipRect;

public class PDFFOExternalGraphicWriter extends WordWithBorderWriter {


	protected void writeTransformedBorders(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, InlineLevelNode word, boolean add_objects) {
		tstack.push(TransformationHelper.makeTransform(tstack, word, word.allocation_offset_start_edge, word.offset_to_bottom_of_text - word.allocation_block_progression_dimension));
		writeBordersOnly(adapter, stack, tstack, word, add_objects);
		tstack.pop();
	}
	
	
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

        if (obj == null) {
        	return;
        }
		FOExternalGraphic word = (FOExternalGraphic)obj;
		// request the RC up front
		RenderingContext rc = adapter.getRC();
	
		collectIdsAndIndexKeys(adapter, stack, tstack, word, add_objects);

		appendToHyperlink(adapter, word);
		
		writeTransformedBackground(adapter, stack, tstack, word, add_objects);
		
		tstack.push(TransformationHelper.makeTransform(tstack, word, word.allocation_offset_start_edge + word.content_offset_start_edge, word.offset_to_bottom_of_text - word.getBorderAndPaddingAfter()));
		
		// this is not quite correct according to the specification, which says this should be
		// calculated according to the value of before-edge,
		// but for now this is good enough.

		int move_up = word.content_block_progression_dimension - word.getScaledHeight();
		move_up = Math.max(0, move_up);

		tstack.push(TransformationHelper.makeTransform(tstack, word, word.image_offset_start_edge, -move_up + word.image_offset_before_edge));
		
		LogicalImage logical_image = word.getImage();
		if (logical_image != null) {
			if (logical_image instanceof VectorImage) {
				
				writeVectorImage(adapter, stack, tstack, word, (VectorImage)logical_image, add_objects);
			} else {
				writeBitmapImage(adapter, stack, tstack, word, logical_image, add_objects);
			}
		}
		
		tstack.pop(); // move up

		tstack.pop(); // content placement offset
		
		writeTransformedBorders(adapter, stack, tstack, word, add_objects);
	}


	private void writeVectorImage(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, FOExternalGraphic word, VectorImage vector_image, boolean add_objects) {
		if (vector_image.getWidthMps() == 0 || vector_image.getHeightMps() == 0) {
			return; // the image must have an error, return without trying to output anything
		}

		RenderingContext rc = adapter.getRC();
		/**
		 * overflow can be "hidden" or "visible". "hidden" means we clip to the content area.
		 */
		ClipRect clip = null;
		{	
			if ("hidden".equals(word.get(Ids.OVERFLOW).getString(word))) {
				clip = new ClipRect();
				clip.inline_progression_dimension = word.content_inline_progression_dimension;
				clip.block_progression_dimension = word.content_block_progression_dimension;
				
			}
		}
		
		// now that we have our image and our clipping region, figure out our identity in
		// the object dictionary and in our XObject structure.
		
		PDFTransparencyGroupXObject group = AbstactImageInvocationWriter.createXObjectAndMaybeTransparencyGroup(rc, vector_image);
		
		Name image_name_pointer = AbstactImageInvocationWriter.getImageNamePointer(vector_image, group);
		
		VectorImageInvocation invocation = new VectorImageInvocation(vector_image, image_name_pointer, group, word.z_index, false);
		
		float ratio_width = 0.0f,
			  ratio_height = 0.0f;
		int scaled_width = word.getImageWidthScaled(),
			scaled_height = word.getImageHeightScaled(),
			raw_width = word.getImageWidthUnscaled(),
			raw_height = word.getImageHeightUnscaled();

		if (raw_width != 0) {
			ratio_width = (float)scaled_width / (float)raw_width;
		}
		
		if (raw_height != 0) {
			ratio_height = (float)scaled_height / (float)raw_height;
		}
		
		invocation.setRawToScaledRatioWidth(ratio_width)
					.setRawToScaledRatioHeight(ratio_height)
					.setScaledWidth(scaled_width)
					.setScaledHeight(scaled_height);
		
		invocation.setClippingArea(clip);
		
		AbstactImageInvocationWriter.addImageWithTransform(adapter, tstack, invocation, word, add_objects);
	}


	private void writeBitmapImage(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, FOExternalGraphic word, LogicalImage logical_image, boolean add_objects) {
		
		if (logical_image.getWidthMps() == 0 || logical_image.getHeightMps() == 0) {
			return; // the image must have an error, return without trying to output anything
		}

		RenderingContext rc = adapter.getRC();
		/**
		 * overflow can be "hidden" or "visible". "hidden" means we clip to the content area.
		 */
		ClipRect clip = null;
		{	
			if ("hidden".equals(word.get(Ids.OVERFLOW).getString(word))) {
				clip = new ClipRect();
				clip.inline_progression_dimension = word.content_inline_progression_dimension;
				clip.block_progression_dimension = word.content_block_progression_dimension;
				
			}
		}
		
		// now that we have our image and our clipping region, figure out our identity in
		// the object dictionary and in our XObject structure.
		
		PDFTransparencyGroupXObject group = AbstactImageInvocationWriter.createXObjectAndMaybeTransparencyGroup(rc, logical_image);
		
		Name image_name_pointer = AbstactImageInvocationWriter.getImageNamePointer(logical_image, group);
		
		BitmapInvocation invocation = new BitmapInvocation(logical_image, image_name_pointer, group, word.z_index, false);
		invocation.setScaledWidth(word.getImageWidthScaled())
				  .setScaledHeight(word.getImageHeightScaled());
		
		invocation.setClippingArea(clip);
		
		AbstactImageInvocationWriter.addImageWithTransform(adapter, tstack, invocation, word, add_objects);
	}
}
