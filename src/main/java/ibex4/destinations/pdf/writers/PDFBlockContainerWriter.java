/*
 * Writes a block container. Ids and index keys are collected first, and the background is drawn
 * under the allocation transform. Under the content transform, the children and any floats are
 * written, wrapped in a clipping push and pop when the container reports that its content needs
 * clipping. The borders are drawn last, after the content transform is popped.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.PDFBlockContainerClippingRectPush;
import ibex4.destinations.pdf.PDFClippingRectPop;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.interfaces.IPDFWriter;

/**
 * This class writes an FOBlockContainer: its background, its children and floats,
 * clipped to the content area when needed, and its borders.
 */
public class PDFBlockContainerWriter extends IDCollector implements IPDFWriter {

	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

		if (!(obj instanceof FOBlockContainer)) {
			return;
		}
		
		FOBlockContainer block = (FOBlockContainer)obj;
		
		collectIdsAndIndexKeys(adapter, stack, tstack, block, add_objects);

		tstack.push(TransformationHelper.makeAllocationTransform(tstack, block));
		adapter.writeBackground(stack, tstack, block, true, add_objects);
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, block));

		boolean clipping = block.getContentNeedsClipping();
		if (clipping) {
			// clipping uses the content rectangle
			PDFBlockContainerClippingRectPush push = new PDFBlockContainerClippingRectPush(
					block.allocation_offset_start_edge,
					block.allocation_offset_before_edge,
					block.allocation_inline_progression_dimension,
					block.allocation_block_progression_dimension);
			// The rectangle starts at 0,0 and has the content size because it is added under the
			// content transform, so it covers exactly the content area.
			push = new PDFBlockContainerClippingRectPush(
					0,
					0,
					block.content_inline_progression_dimension,
					block.content_block_progression_dimension);
			adapter.addObject(tstack.peek(), push, block.z_index, add_objects);
		}
		
		WriterFactory.write(adapter, stack, tstack, block.getChildren(), add_objects, pass_type);
		
		// now floats
		GenericList floats = block.getFloatsDescendantFromThisRefArea();
		if (!GenericList.empty(floats)) {
			WriterFactory.write(adapter, stack, tstack, floats, add_objects, pass_type);
		}
		// A pop is added only when a push was added, keeping the two paired around the children
		// and floats.
		if (clipping) {
			PDFClippingRectPop pop = new PDFClippingRectPop();
			adapter.addObject(pop, block.z_index, add_objects);
		}
		tstack.pop();
		// Borders are written after the content transform is popped, so they use the same
		// allocation coordinates as the background.
		adapter.writeBorders(stack, tstack, block, add_objects);
		tstack.pop();
	}

}
