/*
 * Writes a whole table to the PDF. When borders are collapsed, it first lays every header, body
 * and footer row out in a grid to link each cell to the cells below it and to its right. It then
 * resolves the shared borders between header and first body, between each pair of consecutive
 * bodies, and between last body and footer. Next it collects ids, paints the table background, and
 * writes header, bodies and footer twice, first in background pass 1 and then in content pass 0.
 * Finally it draws the table's own borders outside the content transform.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.RowCollection;
import ibex4.collections.RowCollectionNode;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;
import ibex4.utils.borderresolvers.CollapsedBorderResolver;

import java.util.Iterator;

/**
 * @effects writes a formattingobject of kind "table"
 */
public class PDFFOTableWriter 
	extends IDCollector 
	implements IPDFWriter {

	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object writee,
		boolean add_objects,
		int pass_type)
	{
		if(writee == null) return;
		
		RenderingContext rc = adapter.getRC();
		
		FOTable table = (FOTable)writee;
		
		FOTableHeader header = null;
		FOTableFooter footer = null;
		
		// Header and footer are used only when the table reports that they apply to the current
		// fragment. Otherwise they stay null and are left out of both the border collapsing and
		// the writing.
		if(table.getDoesHeaderApplyToThisFragment()) {
			header = table.getHeader();
		}
		
		if(table.getDoesFooterApplyToThisFragment()) {
			footer = table.getFooter();
		}

		if(table.getBordersAreCollapsed()) {
		
			// Pointers are rebuilt before any merge, so each cell's already-rendered flags and
			// below and right links are fresh when borders are collapsed.
			updateAdjacentCellPointers(table, header, footer);
			
			mergeBorderOnHeader(rc, table, header);
		
			mergeBorderOnFooter(rc, table, footer);
			
			GenericList bodies = table.getBodies();

			// With bodies A, B and C, the pair (A, B) is merged at count 1 and (B, C) at count 2.
			// The last-body flag is true only at count 2, where 2 + 1 equals the size 3.
			if(GenericList.size(bodies) > 1) {
				FOTableBody prior = null;
				int count = 0;
				for(Iterator bodyitr = bodies.iterator(); bodyitr.hasNext(); count++) {
					FOTableBody body = (FOTableBody)bodyitr.next();
					if(prior != null) {
						boolean lower_is_last_body =
							(count + 1 == bodies.size());
						mergeBorderOnTwoParts(rc, table, prior, body, lower_is_last_body);
					}
					prior = body;
				}
			}//end merge borders for bodies
		
		}
		
		collectIdsAndIndexKeys(adapter, stack, tstack, table, add_objects);
	
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, table));
		
		adapter.writeBackground(stack, tstack, table, true, add_objects);

		tstack.push(TransformationHelper.makeContentTransform(tstack, table));

		/* NOTE: in order to place a cell's background in the correct place in the document's z-order, we make 2 passes. On the first pass (pass type 1), we consider backgrounds only */
		for(int pass = 0; pass < 2; pass++) {
			
			int effective_pass_type = 0;
			
			// Loop pass 0 maps to pass type 1 and loop pass 1 to pass type 0. This way every
			// background in header, bodies and footer is painted before any cell content or
			// border, and no later background can cover earlier text.
			if(pass == 0) effective_pass_type = 1;
			
			if(header != null) {
				//write header children
				WriterFactory.write(adapter, stack, tstack, header, add_objects, effective_pass_type);
			}
		
			//write body
			for(Iterator bodyitr = table.getBodies().iterator(); bodyitr.hasNext();) {
				FOTableBody body = (FOTableBody)bodyitr.next();
			
				//write body children
				WriterFactory.write(adapter, stack, tstack, body, add_objects, effective_pass_type);
			}
		
			if(footer != null) {
				//write footer children
				WriterFactory.write(adapter, stack, tstack, footer, add_objects, effective_pass_type);
			}
		}//end backgrounds pass
		
		tstack.pop();

		// Table borders are drawn after the content transform is popped, so they use the
		// allocation frame and sit above all cell output.
		if(!BorderEval.getIsBackgroundOnly(stack, table)) {
			adapter.writeBorders(stack, tstack, table, add_objects);
		}

		tstack.pop();
	}

	/**
	 * Merges the header's bottom edge with the first body's top edge. When there is only one body,
	 * that body is also the last, and the flag says so. It does nothing without a header, a table,
	 * collapsed borders or at least one body.
	 */
	private void mergeBorderOnHeader(
		RenderingContext rc,
		FOTable table,
		FOTableHeader header)
	{
		if(header == null || table == null) return;
		
		if(!table.getBordersAreCollapsed()) return;
		
		GenericList bodies = table.getBodies();
		
		if(GenericList.empty(bodies)) return;
		
		FOTableBody first_body = (FOTableBody)bodies.first();

		boolean lower_is_last_body = (bodies.size() == 1);
		
		mergeBorderOnTwoParts(rc, table, header, first_body, lower_is_last_body);
	}
	
	/**
	 * Builds a row-by-column matrix in which each slot a cell covers, through its rowspan and
	 * column span, refers to that cell. Rows are ordered header, bodies, then footer. It then
	 * walks every occupied slot to set the cell below, found rowspan rows further down in the same
	 * column, and the cell to the right.
	 */
	private void updateAdjacentCellPointers(
		FOTable table,
		FOTableHeader header,
		FOTableFooter footer)
	{
		GenericList all_rows = new GenericList();
		
		addRowsFromFragment(all_rows, header);
		
		for(Iterator bodyitr = table.getBodies().iterator(); bodyitr.hasNext();) {
			FOTableBody body = (FOTableBody)bodyitr.next();
			addRowsFromFragment(all_rows, body);
		}
		
		addRowsFromFragment(all_rows, footer);
		
		int max_cols = 0;
		for(Iterator rowitr = all_rows.iterator(); rowitr.hasNext();) {
			FOTableRow row = (FOTableRow)rowitr.next();
			max_cols = Math.max(max_cols, row.getHighestColumnNumberIncludingColspan());
		}
		
		// If no row reaches even one column, no matrix is built and no pointers change.
		if(max_cols < 1) return;
		
		FOTableCell[][] matrix =
			new FOTableCell[all_rows.size()][max_cols];

		boolean[][] bmatrix =
			new boolean[all_rows.size()][max_cols];
		
		int row_num = 0;
		for(Iterator rowitr = all_rows.iterator(); rowitr.hasNext();) {
			FOTableRow row = (FOTableRow)rowitr.next();
			
			for(Iterator cellitr = row.iterator(); cellitr.hasNext();) {
				FOTableCell cell = (FOTableCell)cellitr.next();
			
				// Each cell's top and left already-rendered flags and its below links are reset
				// before the pointers are rebuilt.
				cell.top_border_rendered_already = false;
				cell.left_border_rendered_already = false;
				
				int start_col = cell.getColumnNumberLowestZeroBased();
				int end_col = cell.getColumnNumberHighestZeroBased();
				
				int rows_covered = cell.getRowspan();
				
				for(int rowspan = 0; rowspan < rows_covered; rowspan++) {
					for(int i = start_col; i <= end_col; i++) {
						
						// Rowspans reaching past the last collected row are clipped. For example,
						// a three-row cell that starts in the second-to-last row fills only two
						// rows.
						if(row_num + rowspan < all_rows.size()) {
							matrix[row_num + rowspan][i] = cell;
						}
					}
				}
				cell.initialiseCellsBelow();
			}//end for
			
			row_num++;
		}
		
		GenericMap cells_to_lists = new GenericMap();
		
		/* add down pointers */
		for(int row_no = 0; row_no < all_rows.size(); row_no++) {
			
			for(int column_number = 0; column_number < max_cols; column_number++) {
			
				FOTableCell cell = 
					matrix[row_no][column_number];
				
				if(cell != null) {
					boolean cells_below_have_been_set = false;
					// A cell spanning several rows appears in the same column of each of them. The
					// per-cell list of columns already handled means only the first occurrence
					// sets the below pointer. For example, a two-row cell at column 1 in rows 0
					// and 1 takes its below cell from row 0 + 2 only.
					if(cells_to_lists.contains(cell)) {
						
						GenericList list = 
							(GenericList)cells_to_lists.getObject(cell);
						
						if(list.contains(column_number)) {
							cells_below_have_been_set = true;
						}
						else
							list.push_back(column_number);
					}
					else {
						
						GenericList list = new GenericList();
						list.push_back(column_number);
						
						cells_to_lists.setObject(cell, list);
					}
					
					if(!cells_below_have_been_set) {
						
						int rowspan = cell.getRowspan();
						// A cell covering columns 2 to 4, seen at column 3, gets offset 1, so the
						// cell under column 3 is stored as its second below entry.
						int column_offset = column_number - cell.getColumnNumberLowestZeroBased();
						
						if(row_no + rowspan < all_rows.size())
							cell.setCellBelow(column_offset, 
								matrix[row_no + rowspan][column_number]);
							
					}
					
					/* add right pointers */
					if(
						column_number == cell.getColumnNumberHighestZeroBased()
						&& column_number + 1 < max_cols
					) {
						// The right neighbour is linked only from a cell's last column, and only
						// when that neighbour starts at the very next column.
						FOTableCell cell_right = 
							matrix[row_no][column_number + 1];
						if(
							cell_right != null 
							&& cell.getColumnNumberHighestZeroBased() + 1
								== cell_right.getColumnNumberLowestZeroBased()	
						)
							cell.setCellRight(cell_right);
					}
					
					
				}//end if(cell != null)
			}//end for
		}//end for
	}

	/**
	 * Appends the rows of a header, body or footer to the list, following the row collection's
	 * linked nodes in order. A null fragment or a missing collection adds nothing.
	 */
	private void addRowsFromFragment(GenericList all_rows, FOTableBody fragment) {
		if(fragment == null) return;
		RowCollection coll = fragment.getRows();
		if(coll != null) {
			for(
				RowCollectionNode node = coll.start(); 
				node != null; 
				node = node.next
			) {
				all_rows.push_back(node.row_ptr);
			}
		}
	}
	
	/**
	 * Merges the last body's bottom edge with the footer's top edge, always passing true as the
	 * last-body flag. It does nothing without a footer, a table, collapsed borders or at least one
	 * body.
	 */
	private void mergeBorderOnFooter(
		RenderingContext rc,
		FOTable table,
		FOTableFooter footer)
	{
		if(footer == null || table == null) return;
		
		if(!table.getBordersAreCollapsed()) return;
		
		GenericList bodies = table.getBodies();
		
		if(GenericList.empty(bodies)) return;
		
		FOTableBody last_body = (FOTableBody)bodies.last();

		mergeBorderOnTwoParts(rc, table, last_body, footer, true);
	}

	/**
	 * Collects the cells ending in the upper part's last row and those starting in the lower
	 * part's first row. A collapsed border resolver built for the lower part then resolves the
	 * border between those two rows. It returns without changes if either part, either cell list
	 * or either boundary row is missing.
	 */
	private void mergeBorderOnTwoParts(
		RenderingContext rc,
		FOTable table,
		FOTableBody upper,
		FOTableBody lower,
		boolean lower_is_last_body)
	{
		
		if(upper == null || lower == null) return;
		
		UpperCellList upper_cells = upper.getCellsEndingInLastRow();
		LowerCellList lower_cells = lower.getCellsStartingInFirstRow();
		
		if(upper_cells == null || lower_cells == null)
			return;
		
		FOTableRow body_last_row = upper.getLastRow();
		FOTableRow footer_first_row = lower.getFirstRow();
		
		if(body_last_row == null || footer_first_row == null)
			return;
		
		CollapsedBorderResolver collapsed_border_resolver = 
			new CollapsedBorderResolver(rc, table, lower);

		collapsed_border_resolver.collapse(
			body_last_row,
			footer_first_row,
			upper_cells,
			lower_cells,
			lower_is_last_body
		);	
	}
	
}//END: PDFFOTableWriter
