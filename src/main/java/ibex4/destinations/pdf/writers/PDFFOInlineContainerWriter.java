/*
 * Writes an inline container by collecting its ids and index keys and then writing its block-level
 * aspect through WriterFactory. The aspect is pushed on the area stack, under a transform that
 * places it on the bottom line of the text.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.BlockLevelAspect;
import ibex4.formattingobjects.FOInlineContainer;
import ibex4.interfaces.IPDFWriter;

/**
 * Write an FOInlineContainer by writing its block-level aspect, moved so that it
 * sits on the bottom of the text.
 */
public class PDFFOInlineContainerWriter extends WordWithBorderWriter implements IPDFWriter {

	
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

		if (!(obj instanceof FOInlineContainer)) {
			return;
		}

		FOInlineContainer inline_container = (FOInlineContainer)obj;

		collectIdsAndIndexKeys(adapter, stack, tstack, inline_container, add_objects);
		
		BlockLevelAspect aspect = inline_container.getBlockLevelAspect();
		if (aspect != null) {
			
			// The vertical shift is offset_to_bottom_of_text minus the aspect's height, so the
			// aspect's bottom lands on the text bottom; for values of 12000 and 10000 the shift is
			// 2000. A null aspect writes nothing beyond the ids.
			Transform mover = TransformationHelper.makeTransform(tstack, aspect, 0, inline_container.offset_to_bottom_of_text - aspect.allocation_block_progression_dimension);
			tstack.push(mover);
			
			stack.push(aspect);
			WriterFactory.write(adapter, stack, tstack, aspect, add_objects, pass_type);
			stack.pop();

			tstack.pop();
		}
	}
}
