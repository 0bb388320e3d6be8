/*
 * Writes a table row by collecting its ids and index keys and pushing allocation and content
 * transforms. Each cell is then written through the writer factory with the caller's pass type,
 * and both transforms are popped. The row paints no background or border itself. Because the same
 * pass type reaches every cell, backgrounds and content come out in separate passes. A single
 * instance is created in a static initialiser and returned by instance().
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.IPDFWriter;

import java.util.Iterator;

/**
 * @effects writes a formattingobject of kind "table-row"
 */
public class PDFFOTableRowWriter 
	extends IDCollector
	implements IPDFWriter {
	
	/* singleton */
	private static PDFFOTableRowWriter _instance;

	static {
		_instance = new PDFFOTableRowWriter();
	}/*end static*/
	
	private PDFFOTableRowWriter(){/* nothing */}
	
	public static PDFFOTableRowWriter instance() {
		return _instance;
	}

	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object obj,
		boolean add_objects,
		int pass_type)
	{
		// Non-row input, null included, writes nothing and pushes nothing.
		if(!(obj instanceof FOTableRow)) return;
		FOTableRow row = (FOTableRow)obj;
		
		collectIdsAndIndexKeys(adapter, stack, tstack, row, add_objects);

		tstack.push(TransformationHelper.makeAllocationTransform(tstack, row));
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, row));
				
		//write cell children
		for(Iterator cellitr = row.iterator(); cellitr.hasNext();) {
			FOTableCell cell = (FOTableCell)cellitr.next();
			WriterFactory.write(adapter, stack, tstack, cell, add_objects, pass_type);
		}
		tstack.pop();
		
		tstack.pop();
	}	

}//END: PDFFOTableRowWriter
