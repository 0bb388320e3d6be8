/*
 * Writes a table body by collecting its ids, pushing allocation and content transforms, and
 * passing its row list to the writer factory. The rows get the same pass type this writer
 * received. Background and borders for the body itself depend on the pass type and on a local
 * flag. The rows and their cells decide what each pass emits.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOTableBody;
import ibex4.interfaces.IPDFWriter;

/**
 * @effects writes a formattingobject of kind "table-body"
 */
public class PDFFOTableBodyWriter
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
		FOTableBody body = (FOTableBody)obj;
		if(body == null) return;
		
		collectIdsAndIndexKeys(adapter, stack, tstack, body, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, body));
		
		boolean no_areas = true;
		
		// pass type 1 writes backgrounds, pass type 0 writes content and borders
		if(pass_type == 1 && !no_areas)
			adapter.writeBackground(stack, tstack, body, true, add_objects);
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, body));
	
		//write row children
		WriterFactory.write(adapter, stack, tstack, body.getRows().getArrayList(), add_objects, pass_type);

		tstack.pop();
		
		if(
			pass_type == 0
			&& !BorderEval.getIsBackgroundOnly(stack, body)
			&& !no_areas
		)
			adapter.writeBorders(stack, tstack, body, add_objects);
		
		tstack.pop();
	}
	
}//END: PDFFOTableBodyWriter
