/*
 * Writes a table cell in one of two passes chosen by the pass type. Pass 1 resolves and paints
 * only the background. Pass 0 collects ids and index keys, writes the cell's children and the
 * floats anchored in it, and draws its borders. One shared instance is handed out by getInstance.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.IPDFWriter;
import ibex4.properties.Property;

/**
 * @effects writes a formattingobject of kind "table-cell"
 */
public class PDFFOTableCellWriter 
	extends IDCollector
	implements IPDFWriter {

	/* singleton */
	private static PDFFOTableCellWriter _instance = new PDFFOTableCellWriter();
	protected PDFFOTableCellWriter(){/* nothing */}
	/**
	 * Returns the instance created at class load; the constructor is protected, so subclasses can
	 * still create others.
	 */
	public static PDFFOTableCellWriter getInstance() {
		return _instance;
	}
	
	/* property 27 holds the background colour; a transparent cell inherits it from row, body, column or table */
	private void updateBackgroundColor(FOTableCell cell) {
		Property prop = 
			cell.get(Ids.BACKGROUND_COLOR);
		FOColour tmp = prop.getColor(cell);
		
		if(tmp != null && tmp.getIsTransparent()) {
			boolean found = false;
			
			FOTableRow row = (FOTableRow)cell.getParent();
			if(row != null) {
				tmp = 
					row.get(Ids.BACKGROUND_COLOR).getColor(row);
				if(!tmp.getIsTransparent()) {
					cell.setAttribute(Ids.BACKGROUND_COLOR, tmp);
					found = true;
				}
				else {
					FOTableBody body = (FOTableBody)row.getParent();
					if(body != null) {
						tmp = 
							body.get(Ids.BACKGROUND_COLOR).getColor(body);
						if(!tmp.getIsTransparent()) {
							cell.setAttribute(Ids.BACKGROUND_COLOR, tmp);
							found = true;
						}
						else {	
							int cn = cell.getColumnNumberLowestZeroBased();
							FOTable table = (FOTable)body.getParent();
							GenericList list = table.getColumns();
							// The column is tried only when the table declares more than cn
							// columns. With cn = 3 and three declared columns the test fails and
							// the table colour is tried next.
							if(list != null && list.size() > cn) {
								FOTableColumn col = (FOTableColumn)list.get(cn);
								tmp = col.get(Ids.BACKGROUND_COLOR).getColor(col);
								if(!tmp.getIsTransparent()) {
									cell.setAttribute(Ids.BACKGROUND_COLOR, tmp);
									found = true;
								}
							}
							
							if(!found && table != null) {
								tmp = table.get(Ids.BACKGROUND_COLOR).getColor(table);
								if(!tmp.getIsTransparent()) {
									cell.setAttribute(Ids.BACKGROUND_COLOR, tmp);
									found = true;
								}
							}

						}
					}
				}
			}
		}
		
		cell.calcBackgroundTraits();
	}
	
	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object obj,
		boolean add_objects,
		int pass_type)
	{
		// Anything other than a cell, null included, is ignored and leaves the transform stack
		// untouched.
		if(!(obj instanceof FOTableCell)) return;
		
		FOTableCell cell = (FOTableCell)obj;
		
		// pass type 1 writes backgrounds, pass type 0 writes content and borders
		if(pass_type == 1)
			updateBackgroundColor(cell);

		if(pass_type == 0)
			collectIdsAndIndexKeys(adapter, stack, tstack, cell, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, cell));
		
		// Pass 1 paints only the background and skips children and borders, so content and borders
		// from pass 0 land above every cell background.
		if(pass_type == 1) {
			adapter.writeBackground(stack, tstack, cell, true, add_objects);
		}
		else {
			tstack.push(TransformationHelper.makeContentTransform(tstack, cell));
			
			//write cell children
			WriterFactory.write(adapter, stack, tstack, cell.getChildren(), add_objects, pass_type);
			
			//write floats
			WriterFactory.write(adapter, stack, tstack, cell.getFloatsDescendantFromThisRefArea(), add_objects, pass_type);

			tstack.pop();
		
			adapter.writeBorders(stack, tstack, cell, add_objects);
		}
		
		tstack.pop();
	}
	
}//END: PDFFOTableCellWriter
