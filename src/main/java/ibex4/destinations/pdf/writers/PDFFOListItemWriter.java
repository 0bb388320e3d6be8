/*
 * Renders a list item. It collects ids and index keys, paints the background under an allocation
 * transform, and writes the label and then the body under a content transform. Borders are drawn
 * after the content transform is popped. Each push onto the transform stack is matched by a pop,
 * so the stack is left as it was found.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOListItem;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.ObjectWithAttributes;

/**
 * @effects writes a listItem
 */
public class PDFFOListItemWriter
	extends IDCollector
	implements IPDFWriter{  

	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object obj,
		boolean add_objects,
		int pass_type)
	{
		FOListItem list_item = (FOListItem)obj;
		
		if(list_item == null) return;
				
		collectIdsAndIndexKeys(adapter, stack, tstack, list_item, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, list_item));
	
		adapter.writeBackground(stack, tstack, list_item, true, add_objects);
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, list_item));
		
		//write list item label
		ObjectWithAttributes label = list_item.getLabel();
		// Label and body are each optional; a missing one is skipped, so a label-only or body-only
		// item still gets its background and borders.
		if(label != null) 
			WriterFactory.write(adapter, stack, tstack, label, add_objects, pass_type);
		
		//write list item body
		ObjectWithAttributes body = list_item.getBody();
		if(body != null) 
			WriterFactory.write(adapter, stack, tstack, body, add_objects, pass_type);
		
		tstack.pop();
		
		adapter.writeBorders(stack, tstack, list_item, add_objects);
		
		tstack.pop();
	}
	
}//END: PDFFOListItemWriter
