/*
 * Writes a table-and-caption wrapper. It pushes the wrapper's allocation and content transforms
 * and hands the caption, then the table, to the writer factory under them. Unlike the list
 * writers, it paints no background and draws no borders of its own; for the wrapper itself it only
 * collects ids and index keys. Both transforms are popped again in reverse order.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableAndCaption;
import ibex4.formattingobjects.FOTableCaption;
import ibex4.interfaces.IPDFWriter;

/**
 * @effects writes a formattingobject of kind "table-and-caption"
 */
public class PDFFOTableAndCaptionWriter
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
		FOTableAndCaption table_and_caption = (FOTableAndCaption)obj;

		if(table_and_caption == null) return;
		
		collectIdsAndIndexKeys(adapter, stack, tstack, table_and_caption, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, table_and_caption));

		tstack.push(TransformationHelper.makeContentTransform(tstack, table_and_caption));
		
		FOTableCaption caption = table_and_caption.getCaption();
		FOTable table = table_and_caption.getTable();
		
		// The caption is written before the table, so its output comes first in the content
		// stream. Either part may be absent and is then skipped.
		if(caption != null) 
			WriterFactory.write(adapter, stack, tstack, caption, add_objects, pass_type);
		if(table != null) 
			WriterFactory.write(adapter, stack, tstack, table, add_objects, pass_type);
		
		tstack.pop();
		
		tstack.pop();
	}
	
}//END: PDFFOTableAndCaptionWriter
