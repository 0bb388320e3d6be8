/*
 * Renders a list block into the PDF. After collecting its ids and index keys, it pushes an
 * allocation transform and paints the background, then pushes a content transform for the list
 * items. It pops that transform and draws the borders in the allocation frame. The two pushes and
 * two pops stay paired, so the caller gets the transform stack back as it was.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOListBlock;
import ibex4.interfaces.IPDFWriter;

/**
 * @effects writes a list
 */
public class PDFFOListBlockWriter 
	extends IDCollector
	implements IPDFWriter {  

	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object obj,
		boolean add_objects,
		int pass_type)
	{
		FOListBlock list_block = (FOListBlock)obj;
		
		if(list_block == null) return;
				
		collectIdsAndIndexKeys(adapter, stack, tstack, list_block, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, list_block));
	
		adapter.writeBackground(stack, tstack, list_block, true, add_objects);
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, list_block));
		
		//write list item children
		WriterFactory.write(adapter, stack, tstack, list_block.getChildren(), add_objects, pass_type);
		
		tstack.pop();
		
		// Borders are drawn after the children, so they are laid over child output.
		adapter.writeBorders(stack, tstack, list_block, add_objects);
		
		tstack.pop();
	}
	
}//END: PDFFOListBlockWriter
