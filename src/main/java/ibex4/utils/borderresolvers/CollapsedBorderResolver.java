/*
 * Resolves collapsed table borders into borders stored on each cell. The row-based collapse loads
 * up to SUBSET_SIZE rows into _rows and records in _grid every slot each cell covers. It then
 * walks those slots, and for each edge a cell owns, resolveBefore, resolveAfter, resolveStart or
 * resolveEnd fills the shared _candidates list with competing borders from the body, table,
 * columns, rows, header and neighbouring cell. resolveCell picks a winner by hidden style, width,
 * style and source rank, then writes it to the cell and, halved, to the neighbour that shares the
 * edge. Because _candidates is shared, each edge must be gathered and resolved before the next one
 * begins. The two-row collapse and the single-row before/after methods reuse the same resolution
 * for the boundary between two given rows and for one row's before or after edge.
 */
package ibex4.utils.borderresolvers;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.RowCollection;
import ibex4.collections.RowCollectionNode;
import ibex4.destinations.pdf.writers.LowerCellList;
import ibex4.destinations.pdf.writers.UpperCellList;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.TypeHelper;

import java.util.Iterator;

/**
 * Resolves collapsed table borders and assigns the winning border of each
 * cell edge to the cells that share it.
 */
public class CollapsedBorderResolver {

	/**
	 * Number of rows loaded into the grid and resolved per call of the row-based collapse; the
	 * resolved-row counter then advances by one less than this.
	 */
	private static final int SUBSET_SIZE = 30;
	private RenderingContext _myrc;
	private FOTable _table;

	// Border sources in order of precedence: cell, row, column, body, table
	private static int[] _sourcePrecedence = { 1, 2, 3, 4, 5 };

	/**
	 * Holds the widest candidates of the current edge during resolveCell; it is cleared at the
	 * start of every resolveCell call.
	 */
	private GenericList _borders_having_same_max_width = new GenericList();
	/**
	 * Visible borders competing for the current edge; each resolve method clears it before filling
	 * it, so edges are resolved strictly one at a time.
	 */
	private GenericList _candidates = new GenericList();
	private GenericList _bordersWithBestStyle = new GenericList();
	/**
	 * Table columns keyed by zero-based column number; a slot with no declared column yields null
	 * and adds no column candidate.
	 */
	private GenericMap _columns = new GenericMap();
	/**
	 * Rows below this index count as done, so collapse returns at once for them; _rows entries for
	 * a new subset are stored starting at this index.
	 */
	private int _count_of_rows_already_resolved;
	private ObjectWithAttributes _table_borders;
	private ObjectWithAttributes _body_borders;
	private FOTableBody _body;
	private int _highest_column_number_discovered;
	/**
	 * Row index to a map of column index to the cell in that slot; a cell spanning rows or columns
	 * is stored in every slot it covers, which is how neighbours above, below and beside a cell
	 * are found.
	 */
	private GenericMap _grid = new GenericMap(); // 2D-Array
	/**
	 * Row index to its FOTableRow, filled per subset or replaced by the two-row setup.
	 */
	private GenericMap _rows = new GenericMap();

	/**
	 * Body row count, used to tell whether a row is the body's last and so whether body, table and
	 * column after borders compete.
	 */
	int _total_rows_in_current_body;

	/**
	 * Records the table and body as border sources and maps the table's columns by number; the
	 * table's traits are calculated first only when a parent is given. The grid stays empty until
	 * a collapse call fills it.
	 */
	public CollapsedBorderResolver(RenderingContext rc,
			ObjectWithAttributes table_parent, FOTable table, FOTableBody body) {

		_myrc = rc;
		_table = table;
		_body = body;

		if (table_parent != null) {
			_table.calcTraits();
		}

		_table_borders = _table;
		_highest_column_number_discovered = _table
				.getHighestColumnNumberDiscovered();

		_columns.clear();
		if (_table != null) {
			GenericList columns = _table.getColumns();
			if (!GenericList.empty(columns)) {
				Iterator columnitr = columns.iterator();
				while(columnitr.hasNext()) {
					FOTableColumn column = (FOTableColumn) columnitr.next();
					int colno = column.getCorrectColumnNumberZeroBased();
					_columns.put(colno, column);
				}
			}
		}

		_body_borders = _body;

		_total_rows_in_current_body = _body.getRowCount();

	}

	/**
	 * Same setup as the other constructor, but without calculating the table's traits.
	 */
	public CollapsedBorderResolver(RenderingContext rc, FOTable table, FOTableBody body) {

		_myrc = rc;
		_table = table;
		_body = body;

		_table_borders = _table;
		_highest_column_number_discovered = _table
				.getHighestColumnNumberDiscovered();

		_columns.clear();
		if (_table != null) {
			GenericList columns = _table.getColumns();
			if (!GenericList.empty(columns)) {
				Iterator columnitr = columns.iterator();
				while(columnitr.hasNext()) {
					FOTableColumn column = (FOTableColumn) columnitr.next();
					int colno = column.getCorrectColumnNumberZeroBased();
					_columns.put(colno, column);
				}
			}
		}

		_body_borders = _body;

		_total_rows_in_current_body = _body.getRowCount();

	}

	/**
	 * Resolves up to SUBSET_SIZE rows from the linked row list starting at row_num, then advances
	 * the resolved-row counter by 29. For example, the first call with row 0 sets the counter to
	 * 29, so later calls for rows 0 to 28 return without work. setupArrays must fill the grid
	 * before resolve reads it.
	 */
	public void collapse(int row_num, RowCollectionNode row_node, FOTableHeader header, FOTableFooter footer, boolean is_first_body, boolean is_last_body) {

		FOTableRow row = row_node.row_ptr;

		if (row_num < _count_of_rows_already_resolved) {
			return;
		}
		
		setupArrays(row_num, row_node);
		
		resolve(row_num, row_node, header, footer, is_first_body, is_last_body);

		_count_of_rows_already_resolved += (SUBSET_SIZE - 1);

		_table.setBordersCollapsedToCells(true);
	}

	/**
	 * Adds an empty column map for each index from the grid's current size up to new_max_rows - 1;
	 * the grid never shrinks, so a smaller count does nothing. For example, a 30-row grid with
	 * new_max_rows 32 gains rows 30 and 31.
	 */
	private void expand_grid(int new_max_rows, int max_cols)
	{
		int old_length_in_rows = _grid.size();
		int i;
		if (old_length_in_rows >= new_max_rows) {
			return;
		}
		for (i=_grid.size(); i<new_max_rows; i++) {
			_grid.setObject(i, new GenericMap());
		}

		return;

	}

	private void setupArrays(int first_row_number_in_subset,
			RowCollectionNode row_node) {

		int row;
		RowCollection rows;
		int iterations;
		int max_cols;
		int max_rows;

		rows = _body.getRows();
		_body.setBordersCollapsedToCells(true);

		max_cols = _highest_column_number_discovered;
		// The subset ends 30 rows past the counter or at the body's last row, whichever comes
		// first: with a counter of 29 and 40 rows, max_rows is 40.
		max_rows = Math.min(_count_of_rows_already_resolved + SUBSET_SIZE,
				rows.size());

		int count_added = 0;
		// Copies up to 30 rows from the linked list into _rows, keyed from the resolved-row
		// counter rather than from first_row_number_in_subset, and calculates each row's traits
		// before its cells are read.
		for (RowCollectionNode ptr = row_node; ptr != null
				&& (count_added < SUBSET_SIZE); ptr = ptr.next, count_added++) {
			_rows
					.setObject(_count_of_rows_already_resolved + count_added,
							ptr.row_ptr);
			ptr.row_ptr.calcTraits();
		}

		expand_grid(max_rows, max_cols);

		// The loop bound is fixed before any rowspan enlarges max_rows, so rows added for spans
		// are filled in but are never visited as starting rows.
		iterations = max_rows;
		for (row = first_row_number_in_subset; row < iterations; row++) {

			RowCollectionNode pos;
			FOTableRow the_row;
			Iterator cellitr;

			pos = row_node;
			the_row = (FOTableRow) _rows.getObject(row);

			if (the_row == null) {
				continue;
			}

			cellitr = the_row.iterator();
			while (cellitr.hasNext()) {
				int row_covered;

				FOTableCell cell = (FOTableCell) cellitr.next();
				cell.calcTraits();

				int start_col = cell.getColumnNumberLowestZeroBased();
				int end_col = cell.getColumnNumberHighestZeroBased();

				int cell_rowspan = cell.getRowspan();

				// A cell spanning past the current grid enlarges it.
				int end_row = row + cell_rowspan - 1;

				if (end_row >= max_rows) {
					expand_grid(end_row + 1, max_cols);

					max_rows = end_row + 1;
				}

				// resolve uses the first row to decide when to handle the start edge and the last
				// row to decide when to handle the after edge.
				cell.setRowNumberOfFirstRow(row);
				cell.setRowNumberOfLastRow(row + cell.getRowspan() - 1);

				// Marks every covered slot with the same cell, clipped to the grid's rows and to
				// max_cols. For example, a cell in row 3 covering columns 1 to 2 with rowspan 2
				// fills slots (3,1), (3,2), (4,1) and (4,2).
				for (row_covered = row; (row_covered <= end_row)
						&& (row_covered < max_rows); row_covered += +1) {
					int col_covered;

					for (col_covered = start_col; (col_covered <= end_col)
							&& (col_covered < max_cols); col_covered += +1) {
						GenericMap map_for_row = getGridCellsForRow(row_covered,
								true);
						map_for_row.setObject(col_covered, cell);
					}
				}

			}
		}	
		
	}

	/**
	 * Returns the column map for a row. It returns null for a negative row, or for a row with no
	 * map when insert is false; with insert true, a missing map is created and stored.
	 */
	private GenericMap getGridCellsForRow(int row_covered, boolean insert) {
		if (row_covered < 0) {
			return null;
		}
		GenericMap map_for_row = (GenericMap) _grid
				.getObject(row_covered);
		if (map_for_row == null) {
			if (!insert) {
				return null;
			}
			map_for_row = new GenericMap();
			_grid.setObject(row_covered, map_for_row);
		}

		return map_for_row;
	}

	/**
	 * Walks each slot of the subset and resolves a cell's edges from one side only, writing the
	 * winner to both cells that share the edge. Before and start edges are handled here only when
	 * nothing lies above or to the left; otherwise the neighbour's after or end resolution covers
	 * them.
	 */
	private void resolve(int first_row_number_in_subset,
			RowCollectionNode row_node, FOTableHeader header, FOTableFooter footer, boolean is_first_body, boolean is_last_body) {

		int row_num;
		int max_cols;
		int max_rows;
		RowCollection rows;

		max_cols = _highest_column_number_discovered;

		rows = _body.getRows();

		max_rows = Math.min(_count_of_rows_already_resolved + SUBSET_SIZE,
				rows.size());

		for (row_num = first_row_number_in_subset; row_num < max_rows; row_num++) {

			int col_num;

			GenericMap cell_map_for_row = getGridCellsForRow(row_num, false);

			// The table's after border may compete only if it is retained on split, this is the
			// trailing part, or the table was not split.
			boolean table_bottom_border_applies = _table.getRetainAfterBorderOnSplit() || _table.getIsTrailingPart() || !_table.getHasBeenSplit();

			FOTableRow row = (FOTableRow) _rows
					.getObject(row_num);

			// Only row 0 is treated as the first row, so the table's before border can compete
			// only there.
			boolean is_first_row = (row_num == 0);
			boolean is_last_row = (row_num + 1 == _total_rows_in_current_body);
			 
			row.setBordersCollapsedToCells(true);
			ObjectWithAttributes row_borders = row;

			for (col_num = 0; col_num < max_cols; col_num++) {
				
				FOTableCell cell = (FOTableCell) cell_map_for_row
						.getObject(col_num);
				if (cell == null) {
					continue;
				}
				ObjectWithAttributes cell_borders = cell;

				boolean treat_as_first_row = false;
				boolean resolve_the_before_border = false;
				// A before edge is resolved only in row 0 or when the slot above is empty; when a
				// cell lies above, its after resolution sets this edge on both cells. A spanning
				// cell fills the slot above in its later rows, so its before edge is resolved only
				// in its first row.
				if (row_num == 0) {
					resolve_the_before_border = true;
					treat_as_first_row = true;
				} else {
					GenericMap cell_map_for_prior_row = getGridCellsForRow(
							row_num - 1, false);
					if (cell_map_for_prior_row == null) {
						resolve_the_before_border = true;
					} else if (cell_map_for_prior_row.getObject(col_num) == null) {
						resolve_the_before_border = true;
					}
				}

				if (resolve_the_before_border) {
					resolveBefore(cell, is_first_body, treat_as_first_row,
							row_borders, cell_borders, header, col_num);
				}

				// The after edge is resolved only in the row where the cell ends, once for each
				// column it covers.
				boolean cell_ends_in_this_row = false;
				int row_span = cell.getRowspan();
				if (row_span == 1) {
					cell_ends_in_this_row = true;
				} else if (row_num == cell.getRowNumberOfLastRow()) {
					cell_ends_in_this_row = true;
				}

				if (cell_ends_in_this_row) {
					resolveAfter(cell, is_last_row, is_last_body, row_num, col_num, row_borders, cell_borders, footer, max_rows, table_bottom_border_applies);
				}

				// The start edge is resolved in the cell's first row when it sits in column 0 or
				// the slot to its left is empty; otherwise the cell on the left resolves it
				// through its end edge. A colspan cell's later columns find the cell itself on the
				// left and skip this.
				boolean resolve_start = false;
				if (row_num == cell.getRowNumberOfFirstRow()) {
					if (col_num == 0) {
						resolve_start = true;
					} else if (cell_map_for_row.getObject(col_num-1) == null) {
						resolve_start = true;
					}
				}

				if (resolve_start) {
					resolveStart(cell, row_num, col_num, row_borders, cell_borders, max_rows);
				}

				// The end edge is resolved at the cell's highest column, in every row the cell
				// covers, with the cell in the next column of that row as its neighbour.
				if (cell.getColumnNumberHighestZeroBased() == col_num) {
					resolveEnd(cell, row_num, col_num, row_borders,	cell_borders, max_rows, max_cols, row, cell_map_for_row);
				}

			}
		}
	}

	/**
	 * Builds the cell-sourced candidate for one side (0 before, 1 end, 2 after, 3 start) with
	 * source rank 1, the highest precedence; any other value gives the start side.
	 */
	private Side getCellBorderForRotatedCell(int required, ObjectWithAttributes cell_borders) {
		switch(required) {
			case 0: // before
				return new Side(cell_borders, 0, 1);
			case 1: // end
				return new Side(cell_borders, 1, 1);
			case 2: // after
				return new Side(cell_borders, 2, 1);
			case 3: // start
				return new Side(cell_borders, 3, 1);
		}
		return new Side(cell_borders, 3, 1);
	}

	/**
	 * Like the other overload, but passes a column offset for the before and after sides, so a
	 * cell spanning several columns supplies the segment for the column being resolved.
	 */
	private Side getCellBorderForRotatedCell(int required, ObjectWithAttributes cell_borders, int column_offset) {
		switch(required) {
			case 0: // before
				return new Side(cell_borders, 0, 1, column_offset);
			case 1: // end
				return new Side(cell_borders, 1, 1);
			case 2: // after
				return new Side(cell_borders, 2, 1, column_offset);
			case 3: // start
				return new Side(cell_borders, 3, 1);
		}
		return new Side(cell_borders, 3, 1);
	}

	/**
	 * Gathers candidates for a cell's before edge at one column and resolves it with no neighbour.
	 * The body's before border always competes. The table's border (rank 5) competes only for the
	 * first body, the first row and zero table before padding. It is excluded when the table is a
	 * non-leading split part that does not retain the border, when a header exists and this body
	 * is not the header, or when this body is a footer.
	 */
	private void resolveBefore(FOTableCell cell, boolean is_first_body,
			boolean is_first_row, ObjectWithAttributes row_borders, ObjectWithAttributes cell_borders, ObjectWithAttributes header_borders, int colNum) {
		
		_candidates.clear();

		// Body
		addSideIfNotNone(new Side(_body_borders, 0, 4));

		if (is_first_body) {

			if (_table_borders.padding_before == 0) {
				// Table
				boolean consider_table = true;
				if (_table.getHasBeenSplit() && !_table.getIsLeadingPart() && !_table.getRetainBeforeBorderOnSplit()) {
					consider_table = false;
				}
				if (!(_body instanceof FOTableHeader)) {
					/* This body is not the header, and the table has a header available */
					if (_table.getHeaderForBorderCollapse() != null) {
						consider_table = false;
					}
				}
				if (_body instanceof FOTableFooter) {
					consider_table = false;
				}
				if (consider_table) {
					if (is_first_row) {
						addSideIfNotNone(new Side(_table_borders, 0, 5));
					}
				}
			}

			// Column before borders compete only in the first body.
			if (_columns != null) {
				FOTableColumn column = (FOTableColumn) _columns.getObject(colNum);
				if (column != null) {
					addSideIfNotNone(new Side(column, 0, 3));
				}
			}
		}

		/* The after border of the header meets this before border */
		if (header_borders != null) {
			addSideIfNotNone(new Side(header_borders, 2, 2));
		}

		// A row's border on this side competes only when the row has no padding there; the table's
		// sides follow the same rule.
		if (row_borders.padding_before == 0) {
			addSideIfNotNone(new Side(row_borders, 0, 2));
		}

		addSideIfNotNone(getCellBorderForRotatedCell(0, cell_borders));

		resolveCell(cell, 0, null, colNum);

	}

	/**
	 * Resolves only the after edge of each cell in one row, column by column, as if the row were
	 * the last row of the last body. A max_rows of 0 stops resolveAfter from looking for a next
	 * row, so no cell below shares the border. recalcOwnBPD runs on the cell after each column.
	 */
	public void resolveAfterBorderOnly(FOTableRow row,
			FOTableFooter footer, boolean table_border_is_repeated) {

		if (row.empty()) {
			return;
		}

		Iterator cellitr = row.getCells().iterator();
		while (cellitr.hasNext()) {
			FOTableCell cell = (FOTableCell) cellitr.next();
			for (int col_num = cell
					.getColumnNumberLowestZeroBased(); col_num <= cell
					.getColumnNumberHighestZeroBased(); col_num++) {
				int row_num = 0;
				int max_rows = 0;
				boolean is_last_row = true;
				resolveAfter(cell, is_last_row, true, row_num, col_num, row, cell, footer, max_rows, table_border_is_repeated);
				cell.recalcOwnBPD(_myrc);
			}
		}
	}

	/**
	 * Resolves only the before edge of each cell in one row, column by column, as if it were the
	 * first row of the first body, so the table's before border may compete under resolveBefore's
	 * other conditions.
	 */
	public void resolveBeforeBorderOnly(FOTableRow row,
			FOTableHeader header, boolean table_border_is_repeated) {

		if (row.empty()) {
			return;
		}

		Iterator cellitr = row.getCells().iterator();
		while (cellitr.hasNext()) {
			FOTableCell cell = (FOTableCell) cellitr.next();
			for (int col_num = cell
					.getColumnNumberLowestZeroBased(); col_num <= cell
					.getColumnNumberHighestZeroBased(); col_num++) {
				boolean is_first_body = true;
				boolean is_first_row = true;
				resolveBefore(cell, is_first_body, is_first_row, row, cell, header, col_num);
				cell.recalcOwnBPD(_myrc);
			}
		}
		
	}
	/**
	 * Gathers candidates for a cell's after edge at one column. Body, column and table after
	 * borders compete only in the body's last row. The table's border also needs the last body,
	 * table_border_is_repeated, zero after padding, either no footer or a footer body, and a
	 * non-header body. A cell that is the leading part of a split drops its own after border.
	 */
	private void resolveAfter(FOTableCell cell, boolean is_last_row_in_body, boolean is_last_body,
			int row_num, int col_num, ObjectWithAttributes row_borders,
			ObjectWithAttributes cell_borders, ObjectWithAttributes footer_borders, int max_rows, boolean table_border_is_repeated) {

		_candidates.clear();

		if (is_last_row_in_body) {

			addSideIfNotNone(new Side(_body_borders, 2, 4));
			
			if (is_last_body && table_border_is_repeated && _table_borders.padding_after == 0) {
				if (footer_borders == null || _body instanceof FOTableFooter) {
					if (!(_body instanceof FOTableHeader)) {
						addSideIfNotNone(new Side(_table_borders, 2, 5));
					}
				}
			}

			if (_columns != null &&  _columns.size() > 0) {
				FOTableColumn column = (FOTableColumn) _columns.getObject(col_num);
				if (column != null) {
					addSideIfNotNone(new Side(column, 2, 3));
				}
			}
		}

		if (row_borders.padding_after == 0) {

			addSideIfNotNone(new Side(row_borders, 2, 2));
			
		}

		if (!cell.getHasBeenSplit() || !cell.getIsLeadingPart()) {
			addSideIfNotNone(getCellBorderForRotatedCell(2, cell_borders));
		}
		
		// The next row and the cell below compete for this border too.
		FOTableCell cell_below_current_one = null;
		// The next row's before border and the lower cell's before segment compete only when the
		// next row lies within max_rows; the lower cell becomes the neighbour that shares the
		// winner.
		if (row_num + 1 < max_rows) {
			FOTableRow next_row = (FOTableRow) _rows.getObject(row_num+1);
			if (next_row != null) {
				addSideIfNotNone(new Side(next_row, 0, 2));
				GenericMap cell_map_for_next_row = getGridCellsForRow(row_num+1, false);
				if (cell_map_for_next_row != null) {
					cell_below_current_one = (FOTableCell) cell_map_for_next_row.getObject(col_num);
					if (cell_below_current_one != null) {
						// Offset of this column within the cell below: at column 3, with a cell
						// below spanning columns 2 to 4, it is 1.
						int cell_below_offset = col_num - cell_below_current_one.getColumnNumberLowestZeroBased();
						addSideIfNotNone(getCellBorderForRotatedCell(0, cell_below_current_one, cell_below_offset));
					}
				}
			}
		}

		resolveCell(cell, 2, cell_below_current_one, col_num);
	}

	/**
	 * Gathers candidates for a cell's start edge and resolves it with no neighbour. Body, table
	 * and row start borders compete only in column 0, the latter two only with zero start padding;
	 * the column's start border competes wherever a column is declared.
	 */
	public void resolveStart(FOTableCell cell, int row_num, int col_num, ObjectWithAttributes row_borders, ObjectWithAttributes cell_borders, int max_rows) {
		_candidates.clear();

		if (col_num == 0) {
			addSideIfNotNone(new Side(_body_borders, 3, 4));
		}

		if (col_num == 0 && _table_borders.padding_start == 0) {
			addSideIfNotNone(new Side(_table_borders, 3, 5));
		}
		if (col_num == 0 && row_borders.padding_start == 0) {
			addSideIfNotNone(new Side(row_borders, 3, 2));
		}
		if (!GenericMap.empty(_columns)) {
			FOTableColumn column = (FOTableColumn) _columns.getObject(col_num);
			if (column != null) {
				addSideIfNotNone(new Side(column, 3, 3));
			}
		}

		addSideIfNotNone(getCellBorderForRotatedCell(3, cell_borders));

		resolveCell(cell, 3, null, col_num);
		
	}
	
	/**
	 * Drops absent sides and sides whose style is none, so every entry in _candidates is visible
	 * or hidden.
	 */
	private void addSideIfNotNone(Side side) {
		if (side == null) {
			return;
		}
		if (side.getIsNone()) {
			return;
		}
		_candidates.push_back(side);
	}

	/**
	 * Gathers candidates for a cell's end edge in one row. They are this column's end border, the
	 * next column's start border, and the body, table and row end borders when the cell reaches
	 * the last column. The cell's own end border and the start border of the next cell in the row
	 * also compete, and that next cell then shares the winner.
	 */
	public void resolveEnd(FOTableCell cell, int row_num, int col_num, ObjectWithAttributes row_borders, ObjectWithAttributes cell_borders, int max_rows, int max_cols, FOTableRow row, GenericMap cell_map_for_row) {
		_candidates.clear();

		if (!GenericMap.empty(_columns)) {
			FOTableColumn column = (FOTableColumn) _columns.getObject(col_num); // The column where this cell ends
			if (column != null) {
				addSideIfNotNone(new Side(column, 1, 3));
			}
			column = (FOTableColumn) _columns.getObject(col_num + 1); // The column following this cell
			if (column != null) {
				addSideIfNotNone(new Side(column, 3, 3));
			}
		}

		// This cell ends in the last column
		if (cell.getColumnNumberHighestZeroBased() + 1 == max_cols) {

			addSideIfNotNone(new Side(_body_borders, 1, 4));

			if (_table_borders.padding_end == 0) {
				addSideIfNotNone(new Side(_table_borders, 1, 5));
			}

			if (row_borders.padding_end == 0) {
				addSideIfNotNone(new Side(row_borders, 1, 2));
			}
		}

		addSideIfNotNone(getCellBorderForRotatedCell(1, cell_borders));

		// The cell in the next column shares this border and competes with its start border
		FOTableCell cell_in_next_column = null;
		// A slot holding the same cell is not treated as a neighbour.
		if (col_num + 1 < max_cols) {
			cell_in_next_column = (FOTableCell) cell_map_for_row.getObject(col_num + 1);
			if (TypeHelper.ReferenceEquals(cell, cell_in_next_column)) {
				cell_in_next_column = null;
			}
		}

		if (cell_in_next_column != null) {
			addSideIfNotNone(getCellBorderForRotatedCell(3, cell_in_next_column));
		}
		
		resolveCell(cell, 1, cell_in_next_column, col_num);

	}


	/**
	 * Writes the winner onto the main cell and onto the opposite side of the neighbour. With a
	 * neighbour, each gets half the width by integer division, so width 5 gives 2 to each. The
	 * main cell and a before/after neighbour get offset col_num minus their lowest column; an end
	 * neighbour gets 0 and a start neighbour gets its highest column number.
	 */
	private void setBorderOnTwoAdjacentCells(FOTableCell main_cell,
			FOTableCell adjacent_cell, Side detail, int side, int width, int col_num) {
		int main_cell_offset, adjacent_cell_offset;

		// A shared border is split between both cells
		if (adjacent_cell != null) {
			width /= 2;
		}
		main_cell_offset = col_num - main_cell.getColumnNumberLowestZeroBased();
		setBorderOnOneCell(main_cell, detail, side, width, main_cell_offset);

		if (adjacent_cell != null) {
			switch (side) {

			case 0: // before
				adjacent_cell_offset = col_num - adjacent_cell.getColumnNumberLowestZeroBased();
				setBorderOnOneCell(adjacent_cell, detail, 2, width, adjacent_cell_offset);
				break;
			case 1: // end
				adjacent_cell_offset = 0;
				setBorderOnOneCell(adjacent_cell, detail, 3, width, adjacent_cell_offset);
				break;
			case 2: // after
				adjacent_cell_offset = col_num - adjacent_cell.getColumnNumberLowestZeroBased();
				setBorderOnOneCell(adjacent_cell, detail, 0,
						width, adjacent_cell_offset);
				break;
			case 3: // start
				adjacent_cell_offset = adjacent_cell.getColumnNumberHighestZeroBased();
				setBorderOnOneCell(adjacent_cell, detail, 1, width, adjacent_cell_offset);
				break;
			default:
				break;
			}
		}

	}


	/**
	 * Passes the side index straight to setBorder; values outside 0 to 3 set nothing.
	 */
	private void setBorderOnOneCell(FOTableCell cell,
			Side detail, int side, int width, int offset) {

		cell.getParent();
		switch (side) {

		case 0: // before
			cell.setBorder(0, detail.style, width, detail.color, offset);
			break;
		case 1: // end
			cell.setBorder(1, detail.style, width, detail.color, offset);
			break;
		case 2: // after
			cell.setBorder(2, detail.style, width, detail.color, offset);
			break;
		case 3: // start
			cell.setBorder(3, detail.style, width, detail.color, offset);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Picks the winner among _candidates for one edge. Any hidden candidate wins at once with
	 * width 0. Otherwise the largest width_uncollapsed wins, ties go to the higher numeric style,
	 * and remaining ties go to the earliest source in _sourcePrecedence. With no candidate, a
	 * default Side is written with width 0.
	 */
	private void resolveCell(FOTableCell cell, int side, FOTableCell adjacent_cell, int col_num) {
		
		// A spanning cell can appear as its own neighbour; treating it as none avoids halving the
		// width and writing to the cell twice.
		if (TypeHelper.ReferenceEquals(cell, adjacent_cell)) {
			adjacent_cell = null;
		}
		
		int max_width = -1;

		Iterator detailitr;
		Side detail;

		_borders_having_same_max_width.clear();
		int highestStyle = 0;
		for (int i = 0; i < _candidates.size(); i++) {
			detail = (Side) _candidates.get(i);

			if (detail.getIsNone()) {
				continue;
			}

			// A hidden border wins over all others
			if (detail.getIsHidden()) {
				setBorderOnTwoAdjacentCells(cell, adjacent_cell, detail, side, 0, col_num);
				return;
			}

			// The list is reset whenever a wider candidate, or an equally wide one with a higher
			// style, appears, so it holds only candidates of max_width and highestStyle. For
			// example, widths 1, 3, 3 with styles 2, 1, 2 leave only the third.
			if (_borders_having_same_max_width.size() == 0 || detail.width_uncollapsed > max_width) {
				max_width = detail.width_uncollapsed;
				_borders_having_same_max_width.clear();
				_borders_having_same_max_width.push_back(detail);
				highestStyle = detail.style;
			} else if (detail.width_uncollapsed == max_width) {
				if ((detail.style > highestStyle)) {
					_borders_having_same_max_width.clear();
					_borders_having_same_max_width.push_back(detail);
					highestStyle = detail.style;
				} else if (detail.style == highestStyle) {
					_borders_having_same_max_width.push_back(detail);
				}
			}
		}

		if (_borders_having_same_max_width.size() == 0) {
			Side none = new Side();
			setBorderOnTwoAdjacentCells(cell, adjacent_cell, none, side, 0, col_num);
			return;
		}

		if (_borders_having_same_max_width.size() == 1) {
			detail = (Side) _borders_having_same_max_width.get(0);
			setBorderOnTwoAdjacentCells(cell, adjacent_cell, detail, side, detail.width_uncollapsed, col_num);
			return;
		}

		_bordersWithBestStyle.clear();
		detailitr = _borders_having_same_max_width.iterator();
		while (detailitr.hasNext()) {
			detail = (Side) detailitr.next();
			if (detail.style == highestStyle) {
				_bordersWithBestStyle.push_back(detail);
			}
		}

		if (_bordersWithBestStyle.size() == 0) {
			return;
		}

		if (_bordersWithBestStyle.size() == 1) {
			detail = (Side) _bordersWithBestStyle.get(0);
			setBorderOnTwoAdjacentCells(cell, adjacent_cell, detail, side, detail.width_uncollapsed, col_num);
			return;
		}

		// Source tie break: cell (1) before row (2), column (3), body (4) and table (5), with a
		// header's border counted at rank 2, so a cell border beats a row border of equal width
		// and style. If no candidate matches any rank, nothing is written.
		for (int i = 0; i < _sourcePrecedence.length; i++) {
			int src = _sourcePrecedence[i];
			detailitr = _borders_having_same_max_width.iterator();
			while (detailitr.hasNext()) {
				detail = (Side) detailitr.next();
				if (detail.from == src) {
					setBorderOnTwoAdjacentCells(cell, adjacent_cell, detail, side, detail.width_uncollapsed, col_num);
					return;
				}
			}
		}
	}

	/**
	 * Builds a two-row grid for the boundary between two given rows: row 0 holds the upper cells
	 * and row 1 the lower cells, each across its columns, with rowspans not applied. Returns the
	 * wider of the two rows' column counts; below 1, nothing is built.
	 */
	private int setupArraysFor2RowsOnly(FOTableRow header_last, FOTableRow body_first,
			UpperCellList upper_cells, LowerCellList lower_cells) {

		GenericMap map_for_row;
		Iterator cellitr;
		int max_rows;
		int max_cols;

		max_cols = Math.max(header_last.getHighestColumnNumberIncludingColspan(),
				body_first.getHighestColumnNumberIncludingColspan());

		if (max_cols < 1) {
			return max_cols;
		}

		max_rows = 2;

		// _rows is replaced so that resolveAfter finds body_first as the next row.
		_rows = new GenericMap();
		_rows.setObject(0, header_last);
		_rows.setObject(1, body_first);


		expand_grid(max_rows, max_cols);
		
		cellitr = upper_cells.iterator();
		while (cellitr.hasNext()) {
			FOTableCell cell = (FOTableCell) cellitr.next();

			int row_covered;
			int col_covered;

			int start_col = cell.getColumnNumberLowestZeroBased();
			int end_col = cell.getColumnNumberHighestZeroBased();

			row_covered = 0;
			for (col_covered = start_col; col_covered <= end_col
					&& col_covered < max_cols; col_covered++) {
				map_for_row = getGridCellsForRow(row_covered, true);
				if (map_for_row != null) {
					map_for_row.setObject(col_covered, cell);
				}
			}

		}

		cellitr = lower_cells.iterator();
		while (cellitr.hasNext()) {
			FOTableCell cell = (FOTableCell) cellitr.next();
			int row_covered;
			int col_covered;

			int start_col = cell.getColumnNumberLowestZeroBased();
			int end_col = cell.getColumnNumberHighestZeroBased();

			cell.getRowspan();

			row_covered = 1;
			for (col_covered = start_col; col_covered <= end_col
					&& col_covered < max_cols; col_covered++) {
				map_for_row = getGridCellsForRow(row_covered, true);
				map_for_row.setObject(col_covered, cell);
			}
		}
		
		return max_cols;

	}

	/**
	 * Resolves only the edge between header_last and body_first: each slot of row 0 gets its after
	 * edge resolved with the lower cell as neighbour. Passing is_last_row_in_body false keeps
	 * body, table and column after borders out, and max_rows 2 lets the next row and the cell
	 * below compete.
	 */
	public void collapse(FOTableRow header_last, FOTableRow body_first, UpperCellList upper_cells,
			LowerCellList lower_cells, boolean lower_is_last_body) {

		int row_num;
		int max_cols;

		max_cols = setupArraysFor2RowsOnly(header_last, body_first, upper_cells, lower_cells);
		if (max_cols < 1) {
			return;
		}

		row_num = 0;

		GenericMap cell_map_for_row = getGridCellsForRow(row_num, false);
		FOTableRow row = (FOTableRow) _rows
				.getObject(row_num);

		ObjectWithAttributes row_borders = row;

		for (int col_num = 0; col_num < max_cols; col_num++) {
			FOTableCell cell = (FOTableCell) cell_map_for_row
					.getObject(col_num);
			if (cell == null) {
				continue;
			}
			ObjectWithAttributes cell_borders = cell;

			boolean is_last_row_in_body = false;
			resolveAfter(cell, is_last_row_in_body, lower_is_last_body, row_num, col_num, row_borders, cell_borders, null, 2, false);
		}
	}

}
