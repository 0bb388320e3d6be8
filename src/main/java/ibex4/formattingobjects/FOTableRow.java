/*
 * Lays out one table row whose children are its cells, kept in left-to-right column order. As
 * cells are added, each gets a column number: explicit `column-number` values are used as given,
 * and otherwise a free-column cursor steps past columns still held by rowspans pending in the
 * enclosing body. Positioning reads the table's shared column-width array to place and size each
 * cell horizontally, lays the cells out, and then derives the row's own height from its cells,
 * padding, borders and separation. Later passes expand cells to the row height and grow the row or
 * its rowspanning cells so that spans fit. Splitting, partial solutions, page-break cost and auto
 * column-width data are worked out from the same cell list.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.RowCollection;
import ibex4.collections.RowCollectionNode;
import ibex4.config.UA2;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFFOTableRowWriter;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.AnFOWithMoreThanOneBlockHorizontally;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.Spacing;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.GetAreaContext;
import ibex4.utils.TypeHelper;
import ibex4.utils.columnwidthcalcs.AutoData;
import ibex4.utils.columnwidthcalcs.ColumnWidthCalculatorAuto;
import ibex4.utils.helpers.SeparationHelper;
import ibex4.utils.object;

import java.util.Iterator;

import system.IEnumerable;

public class FOTableRow extends BlockLevelNode implements Cloneable,AnFOWithMoreThanOneBlockHorizontally,IPDFWritable,IVisitable,IEnumerable,SupportsPartialSolutions
{

	public boolean formatted;
		
	/**
	 * Header whose allocated height `getPrevailingHeaderHeight` reports; it is set through the
	 * fluent setter and is null until then.
	 */
	private FOTableHeader _applicable_header;
	private FOTableFooter _applicable_footer;

	public boolean _finishedReading;

	/**
	 * When true, `recalcOwnBPDAfterLockCheck` leaves out the separation gap below this row.
	 */
	private boolean _is_last_row_in_table;
	private long _row_number_in_table;
	
	public FOTableRow(RenderingContext rc)
	{
		super(rc);
	}
			
	
	/**
	 * Adds no copying of its own beyond the superclass clone, so the header and footer references
	 * are shared with the original.
	 */
	public Object clone()
	{
		FOTableRow clone = (FOTableRow) super.clone();
		return clone;
	}
	
	public long getRowNumberInTable() {
		return _row_number_in_table;
	}

	public void setRowNumberInTable(long value) {
		_row_number_in_table = value;
	}

	public void setIsLastRowInTable(boolean is_last)
	{
		_is_last_row_in_table = is_last;
	}
	
	/**
	 * True only when the writing-mode resolves to exactly "rl-tb"; every other value takes the
	 * left-to-right numbering path.
	 */
	private boolean rtl()
	{
		boolean rtl = "rl-tb" .equals(get(Ids.WRITING_MODE).getString(this));
		return rtl;
	}
	
	
	/**
	 * Keeps children sorted by lowest column by inserting before the first cell at the same or a
	 * later column. For example, with cells at columns 0, 2 and 4, a new cell at column 3 goes in
	 * at index 2, ahead of column 4. A cell past every existing one is appended.
	 */
	public void insertInColumnNumberPosition(FOTableCell cell)
	{
		cell.setParent(this);
		int pos = cell.getColumnNumberLowestZeroBased();
		for (int i = 0; i < _children.size(); i++)
		{
			FOTableCell existing = (FOTableCell) _children.getAt(i);
			if (existing.getColumnNumberLowestZeroBased() >= pos)
			{
				_children.Insert(i, cell);
				return;
			}
		}
		_children.push_back(cell);
	}
	
	/**
	 * Cursor for the next cell without an explicit column. -1 means it has not been set yet; left
	 * to right it moves upward, right to left downward.
	 */
	public short _nextFreeColumn = -1;
	/**
	 * On the first call the cursor is initialised: to 0 for left to right, or to the last declared
	 * column for right to left. Right to left requires the chain row, then `fo:table-body`, then
	 * `fo:table` with a column list; otherwise an `IbexException` is thrown.
	 */
	public void addSettingColumnNumber(FOTableCell cell)
	{
		if (!rtl())
		{
			if (_nextFreeColumn == -1)
				_nextFreeColumn = 0;
			addSettingColumnNumberLTR(cell);
		}
		else
		{
			if (_nextFreeColumn == -1)
			{
				ObjectWithAttributes tme = getParent();
				if(!(tme instanceof FOTableBody)) {
					throw new IbexException("fo:table elements formatted right to left must have fo:table-column elements defined");
				}
				tme = tme.getParent();
				if(!(tme instanceof FOTable)) {
					throw new IbexException("fo:table elements formatted right to left must have fo:table-column elements defined");
				}
				FOTable tab = (FOTable) tme;
				
				GenericList cols = tab.getColumns();
				
				if(cols == null) {
					throw new IbexException("fo:table elements formatted right to left must have fo:table-column elements defined");
				}
				
				// The cursor starts at the highest zero-based column. For example, 4 declared
				// columns give 3, and 0 columns give 0.
				short cnzb = (short) cols.size();
				if (cnzb > 0)
					--cnzb;
				_nextFreeColumn = cnzb;
			}
			addSettingColumnNumberRTL(cell);
		}
	}

	/**
	 * A one-based `column-number` wins, so column-number 3 becomes zero-based 2. Otherwise the
	 * cell goes at the cursor after skipping pending rowspans. A null cell is ignored entirely.
	 */
	private void addSettingColumnNumberLTR(FOTableCell cell)
	{
		if (cell != null)
		{
			cell.setParent(this);

			if (cell.getHasProperty(Ids.COLUMN_NUMBER))
			{
				short colno = (short) cell.get(Ids.COLUMN_NUMBER).getShort(cell);
				cell.setColumnNumberZeroBased((short) (colno - 1));
			}
			else
			{
				ObjectWithAttributes top = getParent();
				if (top instanceof FOTableBody)
				{
					FOTableBody body = (FOTableBody) top;
					PendingRowspanList pending = body.getRowspans();
					if (!PendingRowspanList.empty(pending))
					{
						// Only a span starting exactly at the cursor moves it. The scan restarts
						// after each jump because the pending list is not walked in column order.
						// For example, with spans 2-3 then 0-1 and the cursor at 0: 0-1 moves it
						// to 2, a rescan finds 2-3 and moves it to 4, and the cell lands at 4.
						Iterator pritr = pending.iterator();
						while (pritr.hasNext())
						{
							PendingRowspan pr = (PendingRowspan) pritr.next();
							if (pr.start_column == _nextFreeColumn)
							{
								_nextFreeColumn = (short) (pr.end_column + 1);
								pritr = pending.iterator();
							}
						}
					}
				}
				cell.setColumnNumberZeroBased(_nextFreeColumn);
			}
			// The cursor moves past the cell's highest column, colspan included. For example, a
			// cell at column 4 spanning 2 leaves the cursor at 6. This also happens for explicitly
			// numbered cells.
			_nextFreeColumn = (short) (cell.getColumnNumberHighestZeroBased() + 1);
			// Appended, so child order follows the order in which cells were added.
			_children.push_back(cell);
		}

	}
	
	
	/**
	 * Mirror of the left-to-right path with the cursor moving leftward. Here a pending rowspan
	 * matches whenever its range covers the cursor, not only at its start.
	 */
	private void addSettingColumnNumberRTL(FOTableCell cell)
	{
		if (cell == null)
			return;
		cell.setParent(this);
		if (cell.getHasProperty(Ids.COLUMN_NUMBER))
		{
			short colno = (short) cell.get(Ids.COLUMN_NUMBER).getShort(cell);
			cell.setColumnNumberZeroBased((short) (colno - 1));
		}
		else
		{
			ObjectWithAttributes top = getParent();
			if (top instanceof FOTableBody)
			{
				FOTableBody body = (FOTableBody) top;
				PendingRowspanList pending = body.getRowspans();
				if (!PendingRowspanList.empty(pending))
				{
					Iterator pritr = pending.iterator();
					while (pritr.hasNext())
					{
						PendingRowspan pr = (PendingRowspan) pritr.next();
						// A covering span sends the cursor to the column just left of it. For
						// example, cursor 3 inside span 2-3 becomes 1, and the scan restarts.
						if (pr.start_column <= _nextFreeColumn && _nextFreeColumn <= pr.end_column)
						{
							_nextFreeColumn = (short) (pr.start_column - 1);
							pritr = pending.iterator();
						}
					}
				}
			}
			cell.setColumnNumberZeroBased(_nextFreeColumn);
		}
		// The next free column is one left of this cell's lowest column. For example, a cell on
		// columns 1-2 leaves the cursor at 0.
		_nextFreeColumn = (short) (cell.getColumnNumberLowestZeroBased() - 1);
		// Pushed to the front so children stay in ascending column order while right-to-left cells
		// arrive from the highest column down.
		_children.push_front(cell);
	}
	
	public int getCellCount() {
		return _children.size();
	}
	
	/**
	 * Each cell's earlier expansion is cleared before it is expanded again, so repeated calls do
	 * not add up.
	 */
	public void expandCellsToRowHeight()
	{
		int separationPartOfCellHeight = 0;
		if (SeparationHelper.getIsSeparate(this))
			separationPartOfCellHeight = SeparationHelper.getBlockProgressionDimension(this);
		// Target cell height is the row allocation minus the separation (only in the separate
		// border model) minus the row's own borders and padding. For example, 100 - 4 - 6 = 90.
		int rowBPDWithNoSeparationAndNoPadding = allocation_block_progression_dimension - separationPartOfCellHeight - this.getBordersAndPaddingBlockProgressionDimension();
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			cell.clearExpansionToRowSize();
			cell.expandInRowBPDTo(rowBPDWithNoSeparationAndNoPadding);
		}
	}
		
	public GenericList getCells()
	{
		return _children;
	}
	
	/**
	 * Sums colspans and ignores where the cells sit. For example, a colspan-1 cell at column 0 and
	 * a colspan-2 cell at column 5 give 3.
	 */
	public int getActualMaxColumnCount()
	{
		if (_children == null)
			return 0;

		int count = 0;
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			count += cell.getColspan();
		}
		return count;

	}
		
	/**
	 * Order matters: relative positioning first, then cells stretched to the row height, then each
	 * cell's own alignment, which works within that stretched height.
	 */
	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
	{
		applyAnyRelativePositioning();
		expandCellsToRowHeight();
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			cell.performPostLayoutExpansionAndAlignment(rc);
		}
	}
	
	/**
	 * Largest rowspan among cells that span several rows and must be kept together for `mps`; 0
	 * when there are none.
	 */
	public int getPendingRowspanForCellsWhichHaveKeepTogether(RenderingContext rc, int mps)
	{
		int maxrs = 0;
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			int rs = cell.getRowspan();
			if (rs <= 1 || !cell.getKeepTogetherInPageOrColumn(rc, mps))
				continue;
			maxrs = Math.max(maxrs, rs);
		}
		return maxrs;
	}
	
	public String getDescriptionForErrorMessages()
	{
		return "row" ;
	}
	
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		return null;
	}
		
	/**
	 * Returns a new list holding the same cells, so changing the list does not change the row's
	 * children.
	 */
	public GenericList getHorizontalChildren()
	{
		GenericList list = new GenericList();
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			list.push_back(cell);
		}
		return list;
	}
	
	/**
	 * Starts from the child count, so the result is never below the number of cells. For example,
	 * cells at 0, 1 and 2-4 give 5.
	 */
	public int getHighestColumnNumber()
	{
		int max = _children.size();
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			max = Math.max(max, cell.getColumnNumberHighestZeroBased() + 1);
		}
		return max;
	}
	
	/**
	 * Same computation as `getHighestColumnNumber`, since the highest zero-based column already
	 * reflects colspan.
	 */
	public int getHighestColumnNumberIncludingColspan()
	{
		int max = _children.size();
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			max = Math.max(max, cell.getColumnNumberHighestZeroBased() + 1);
		}
		return max;
	}
	
	/**
	 * Grows allocation and content heights together, then re-stretches the cells to the new
	 * height.
	 */
	public void expandLastRowToMeetTableHeight(RenderingContext rc, int expansion)
	{
		allocation_block_progression_dimension += expansion;
		content_block_progression_dimension += expansion;
		expandCellsToRowHeight();
	}
	
	/**
	 * Returns null when the row is not inside a body or the body has no row collection.
	 */
	private FOTableRow[] getPrecedingRows(int numToFetch)
	{
		FOTableBody body = getContainingTableBody();
		if (body == null)
			return null;
		RowCollection rows = body.getRows();
		if (rows == null)
			return null;

		return rows.getPreceedingRows(this, numToFetch);
	}

	
	/**
	 * Applies only to rows that have not been split. A non-auto `block-progression-dimension`
	 * replaces the allocation height and returns true; otherwise the height is left alone and
	 * false is returned.
	 */
	private boolean setRowHeightFromSpecifiedIfNoNonRowspanCells()
	{
		boolean setit = false;
		if (!getHasBeenSplit())
		{

			// only consider setting height like this if there are no non-rowspan cells
			Property heightSpecifyingProperty = null;
			if (getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION))
				heightSpecifyingProperty = get(Ids.BLOCK_PROGRESSION_DIMENSION).get(281);
			if (heightSpecifyingProperty == null || heightSpecifyingProperty.getIsAuto(this))
				;
			else
			{
				int user_min = heightSpecifyingProperty.getMps(this);
				allocation_block_progression_dimension = user_min;
				setit = true;
			}
		}
		return setit;
	}

	/**
	 * Returns early when no inline width has been assigned yet. Otherwise the height is rebuilt
	 * from zero: from the specified height or the rowspans ending here when every cell spans rows,
	 * else from the tallest single-row cell. Padding, borders and separation are added after that.
	 */
	public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
	{
		if (allocation_inline_progression_dimension == 0)
			return;

		// Also stays true for a row with no cells.
		boolean rowContainsNoSingleRowspanCells = true;
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			if (cell.getRowspan() < 2)
			{
				rowContainsNoSingleRowspanCells = false;
				break;
			}
		}
		allocation_block_progression_dimension = 0;

		if (rowContainsNoSingleRowspanCells)
			if (setRowHeightFromSpecifiedIfNoNonRowspanCells())
				;// this counts
			else
			{

				// special handling when we have all rowspanned cells
				GenericList cellsFinishingInThisRow = new GenericList();
				FOTableRow[] prec = getPrecedingRows(999);
				if (prec != null && prec.length > 0)
					for (int i = 0; i < prec.length; i++)
					{
						GenericList cells = ((FOTableRow) prec[i]).getCells();
						Iterator cellitr1 = cells.iterator();
						while (cellitr1.hasNext())
						{
							FOTableCell cell = (FOTableCell) cellitr1.next();
							// Picks cells whose span ends in this row. For example, with 3
							// preceding rows, a cell at index 1 with rowspan 3 passes because 1 +
							// 3 - 1 == 3.
							if (i + cell.getRowspan() - 1 == prec.length)
								cellsFinishingInThisRow.push_back(cell);
						}
					}

				if (cellsFinishingInThisRow != null && cellsFinishingInThisRow.size() > 0)
				{
					int biggestCellInRow = 0;
					Iterator cellitr1 = cellsFinishingInThisRow.iterator();
					while (cellitr1.hasNext())
					{
						FOTableCell cell = (FOTableCell) cellitr1.next();
						// The part of the spanning cell that this row must hold is its full height
						// minus the rows it already covers. For example, 300 - 100 - 80 = 120.
						int basic = cell.allocation_block_progression_dimension;
						FOTableRow[] preceding = getPrecedingRows(cell.getRowspan() - 1);
						if (preceding != null)
						{
							for (int i = 0; i < preceding.length; i++)
								if (preceding[i] != null)
									basic -= preceding[i].allocation_block_progression_dimension;
						}

						biggestCellInRow = Math.max(biggestCellInRow, basic);
					}

					allocation_block_progression_dimension += biggestCellInRow;
				}
			}

		// Fallback when no height was found: the tallest cell height without its rowspan
		// expansion. Only single-row cells count unless every cell spans rows.
		if (allocation_block_progression_dimension == 0)
		{
			Iterator cellitr1 = _children.iterator();
			while (cellitr1.hasNext())
			{
				FOTableCell cell = (FOTableCell) cellitr1.next();
				int cellheight = 0;
				cellheight = cell.allocation_block_progression_dimension - cell.getExpansionForRowspan();
				if (cell.getRowspan() != 1 && !rowContainsNoSingleRowspanCells)
					continue;
				allocation_block_progression_dimension = Math.max(allocation_block_progression_dimension, cellheight);
			}
		}

		// Content height is captured before the separate model adds padding only, or the
		// collapsing model adds borders and padding.
		content_block_progression_dimension = allocation_block_progression_dimension;
		boolean separate = SeparationHelper.getIsSeparate(this);
		if (separate)
			allocation_block_progression_dimension += amountOfBlockPDPadding();
		else
			allocation_block_progression_dimension += getBordersAndPaddingBlockProgressionDimension();
		// Every non-empty row except the last in the table carries one separation gap below it.
		if (_children.size() > 0 && separate && !_is_last_row_in_table)
			allocation_block_progression_dimension += SeparationHelper.getBlockProgressionDimension(this);

		// A specified height on the row may still override the computed value afterwards.
		setBlockProgressionDimensionIfSpecified(false);
	}

		
	/**
	 * Matches by identity and replaces only the first match in place; when the old cell is absent
	 * nothing changes.
	 */
	public void replace(FOTableCell oldCell, FOTableCell newCell)
	{
		  if (_children != null) {
			  for (int i = 0; i < _children.size(); i++) {
				  if (TypeHelper.ReferenceEquals(oldCell,_children.get(i))) {
					  _children.put(i,newCell);
					  return;
				  }
			  }
			  // If we get here, then we haven't found the old child...
		  }
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public IPDFWriter getWriter()
	{
		return PDFFOTableRowWriter.instance();
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////

	public boolean positionChildElementsImpl(
		RenderingContext rc,
		AreaStack stack,
		int block_progression_dimension_limit,
		boolean discard_any_overflow,Spacing spacing)
	{
		// The table comes from the area stack; without it the row reports success without
		// positioning anything.
		FOTable table = stack.getTable();
		if (table == null)
		{
			// we are lacking information to be able to position properly
			return true;
		}
		int[] col_width_mps = table.getColWidths();

		if (!GenericList.empty(_children))
		{
			Iterator childcellitr = _children.iterator();
			while (childcellitr.hasNext())
			{
				FOTableCell childcell = (FOTableCell) childcellitr.next();
				// Traits are computed for every cell before the first/last flags and widths are
				// read.
				childcell.calcTraits();
			}
			// The first cell is flagged as first only if it starts at column 0. The last cell is
			// flagged as last only if it ends at the table's final column.
			FOTableCell cell = (FOTableCell) _children.first();
			int colno = cell.getColumnNumberLowestZeroBased();
			if (colno == 0)
				cell.setIsFirstCellInRow(true);
			cell = (FOTableCell) _children.last();
			colno = cell.getColumnNumberHighestZeroBased();
			if (col_width_mps != null && colno + 1 == col_width_mps.length)
				cell.setIsLastCellInRow(true);
		}
		// In the separate model, the inline border-separation is split into halves on either side
		// of each cell boundary.
		int half_inter_cell_gap = 0;
		boolean is_separate = SeparationHelper.getIsSeparate(this);
		if (is_separate)
			half_inter_cell_gap = SeparationHelper.getInlineProgressionDimension(this) / 2;
		// `starts[i]` is the summed width of the columns before `i`. For example, widths 100, 50,
		// 70 give 0, 100, 150.
		int[] starts = new int[col_width_mps.length];
		for (int i = 1; i < starts.length && i <= col_width_mps.length; i++)
			starts[i] = starts[i - 1] + col_width_mps[i - 1];

		int cumulative_inline_dimension = 0;
		FOTableCell previous = null;
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			cell.clearExpansionToRowSize();
			int firstCol = cell.getColumnNumberLowestZeroBased();
			// Jumps to the column's start when the first cell is not at column 0, or when columns
			// are skipped after the previous cell. For example, previous ends at 0 and this cell
			// starts at 2, giving offset `starts[2]` = 150.
			if (previous == null && firstCol > 0)
			{
				if (firstCol < starts.length)
					cumulative_inline_dimension = starts[firstCol];
			}
			else if (previous != null && firstCol > previous.getColumnNumberHighestZeroBased() + 1 && firstCol < starts.length)
				cumulative_inline_dimension = starts[firstCol];

			// need the cumulative_inline_dimension value before this call (and
			// for this cell)
			int row_vertical_padding = getBordersAndPaddingBlockProgressionDimension();
			positionCell(
				rc,
				cell,
				cumulative_inline_dimension,
				is_separate,
				half_inter_cell_gap,
				col_width_mps,
				table,
				stack,
				block_progression_dimension_limit,
				discard_any_overflow,spacing);
			// Only single-row cells get a height limit and overflow discarding. A cell limit above
			// the row's limit becomes the row limit minus the row's borders and padding.
			int max_cell_height = Integer.MAX_VALUE;
			boolean cell_discard_overflow = false;
			int rowspan = cell.getRowspan();
			if (rowspan == 1)
			{
				max_cell_height = cell.getBlockProgressionDimensionLimit();
				if (max_cell_height > block_progression_dimension_limit)
					max_cell_height = block_progression_dimension_limit - row_vertical_padding;
				cell_discard_overflow = discard_any_overflow | cell.getDiscardOverflow(rc);
			}
			// Each cell lays out with its own child spacing, whose space-after is then absorbed
			// back into the row's spacing.
			Spacing child_spacing = spacing.spawnChild(cell);
			cell.positionChildBlocks(rc, stack, max_cell_height, cell_discard_overflow,child_spacing);
			spacing.absorbSpaceAfterFromLastChild(rc,child_spacing, cell);
			
			// Advances by the cell width plus a half gap before it (except for the first cell) and
			// one after. For example, half gap 2 and a first cell of width 96 move the offset from
			// 0 to 98.
			cumulative_inline_dimension +=cell.allocation_inline_progression_dimension;
				
			if (is_separate && !cell.getIsFirstCellInRow())
				cumulative_inline_dimension += half_inter_cell_gap*1;

				
			if (is_separate)
				cumulative_inline_dimension += half_inter_cell_gap*1;
			

			// last cell in the row
			if (_children.size() > 0)
			{
				// When the last cell stops short of the table content width and its end border
				// comes from value 5, its border is reset with `setBorder(1, 0)`.
				FOTableCell last_cell_in_row = (FOTableCell) _children.last();
				if (last_cell_in_row != null)
				{
					int last_cell_right_edge =
						last_cell_in_row.allocation_offset_start_edge
							+ last_cell_in_row.allocation_inline_progression_dimension;
					int table_right_edge = table.content_inline_progression_dimension;

					if (last_cell_right_edge < table_right_edge && last_cell_in_row.getBorderEndFrom() == 5)
						last_cell_in_row.setBorder(1, 0);
				}
			}
			previous = cell;
		
		}
		// Row height is recomputed only after every cell has been laid out.
		recalcOwnBPD(rc);

		return true;
	}

	/**
	 * `cumulative_inline_dimension` is a copy, so the half gap added here shifts this cell's
	 * offset without changing the caller's running total.
	 */
	private void positionCell(RenderingContext rc, FOTableCell cell, int cumulative_inline_dimension,
			boolean isSeparate, int halfInterCellGap, int[] colWidthMps, FOTable table,
			AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow,Spacing spacing)
	{

		if (isSeparate && !cell.getIsFirstCellInRow())
			cumulative_inline_dimension += halfInterCellGap;

		int first_column = cell.getColumnNumberLowestZeroBased();
		int last_column = cell.getColumnNumberHighestZeroBased();

		// Width is the sum of the spanned column widths, each reduced by a half gap on every side
		// that is not a row edge. For example, a middle cell spanning 100 and 50 with half gap 2
		// gets 96 + 46 = 142. Columns past the array are skipped.
		int cell_ipd = 0;
		for (int col = first_column; col <= last_column && col < colWidthMps.length; col++)
		{
			cell_ipd += colWidthMps[col];
			if (isSeparate)
			{
				if (!cell.getIsFirstCellInRow())
					cell_ipd -= halfInterCellGap;
				if (!cell.getIsLastCellInRow())
					cell_ipd -= halfInterCellGap;
			}
		}

		// A non-auto inline dimension is used. When `number-columns-spanned` is also present, the
		// `UA2` setting decides whether the width or the span wins.
		Property inlineProperty = cell.get(Ids.INLINE_PROGRESSION_DIMENSION).get(283);
		boolean useInlineProperty = false;
		if (!inlineProperty.getIsAuto(cell))
			if (cell.getHasProperty(Ids.NUMBER_COLUMNS_SPANNED))
				useInlineProperty = !UA2.PreferColumnsSpannedOverWidthOnCells;
			else
				useInlineProperty = true;
					
		// Only 90 and 270 count as rotated; then the spanned width becomes the cell's block
		// dimension instead.
		boolean rotated = false;
		if (cell.getHasProperty(Ids.REFERENCE_ORIENTATION))
		{
			int angle = cell.get(Ids.REFERENCE_ORIENTATION).getShort(cell);
			if (angle == 90 || angle == 270)
				rotated = true;
		}

		if (!rotated)
		{
			cell.allocation_inline_progression_dimension = cell_ipd;
			cell.content_inline_progression_dimension = cell.allocation_inline_progression_dimension
					- cell.getBordersAndPaddingInlineProgressionDimension();
		}
		else
		{
			cell.allocation_block_progression_dimension = cell_ipd;
			cell.content_block_progression_dimension = cell.allocation_block_progression_dimension
					- cell.getBordersAndPaddingBlockProgressionDimension();
		}

		// An explicit width replaces the computed one and is written back into the table's shared
		// width array. Later cells and rows therefore see it, and the extra columns of a span are
		// set to zero.
		if (useInlineProperty)
		{
			int constraint = inlineProperty.getMps(cell);
			if (cell.allocation_inline_progression_dimension > constraint || cell.allocation_inline_progression_dimension == 0)
				cell.allocation_inline_progression_dimension = constraint;
			else
				cell.allocation_inline_progression_dimension = constraint;

			// for column less than specified, set column widths so columns
			// to the right can be adjusted if necessary
			if (first_column >= 0 && first_column < colWidthMps.length) {
				if (!rotated) 
					colWidthMps[first_column] = cell.allocation_inline_progression_dimension;
				else 
					colWidthMps[first_column] = cell.allocation_block_progression_dimension;
				
				// for a spanned cell, set the additional columns spanned to zero
				for (int i = first_column + 1; i < colWidthMps.length && i <= last_column; i++)
					colWidthMps[i] = 0;
			}
			
			// With no declared columns, the columns right of this cell split the leftover width
			// evenly using integer division. For example, table 600 with 200 used and 4 columns
			// left gives 100 each.
			if (table != null) {
				GenericList cols = table.getColumns();
				if (cols == null || cols.size() == 0) {
					// if the columns arent defined we may have to set the calculated widths here.
					int remainingCols = colWidthMps.length - last_column - 1;
					if (remainingCols > 0) {
						int used = 0;
						for (int i = 0; i <= last_column; i++) {
							used += colWidthMps[i];
						}
						int share = 0;
						if (rotated) {
							share = (content_block_progression_dimension - used) / remainingCols;
						} else {
							share = (table.content_inline_progression_dimension - used) / remainingCols;
						}
						for (int i = last_column + 1; i< colWidthMps.length; i++) {
							colWidthMps[i] = share;
						}
					}
				}
			}
		}
		stack.getReferenceArea();

		// offset of cell == offset of row
		cell.allocation_offset_start_edge = cumulative_inline_dimension;
		cell.allocation_offset_before_edge = 0;

		// A right-to-left cell takes its content start offset from its end-side border and
		// padding.
		if (!cell.traits_rtl)
		{
			cell.content_offset_start_edge = cell.getBorderAndPaddingStart();
		}
		else
		{
			cell.content_offset_start_edge = cell.getBorderAndPaddingEnd();
		}
		cell.content_offset_before_edge = cell.getBorderAndPaddingBefore();
		cell.content_inline_progression_dimension = cell.allocation_inline_progression_dimension - cell.getBorderAndPaddingInline();

		// The row's own start and end borders and padding are taken out of the first and last
		// cells, with the sides swapped for a right-to-left row.
		if (cell.getIsFirstCellInRow())
		{
			int rowBorder = getBorderAndPaddingStart();
			if (traits_rtl)
				rowBorder = getBorderAndPaddingEnd();
			
			cell.allocation_inline_progression_dimension -= rowBorder;
			cell.content_inline_progression_dimension -= rowBorder;
		}

		if (cell.getIsLastCellInRow())
		{
			int rowBorder = getBorderAndPaddingEnd();
			if (traits_rtl)
				rowBorder = getBorderAndPaddingStart();

			cell.allocation_inline_progression_dimension -= rowBorder;
			cell.content_inline_progression_dimension -= rowBorder;
		}

	}
	

	/**
	 * Returns null rather than an empty iterator when the row has no children.
	 */
	public Iterator iterator()
	{
		if (_children != null)
			return _children.iterator();

		return null;
	}

	
	/**
	 * For each rowspanning cell ending here, compares the cell's height with the rows it spans. A
	 * cell taller than those rows grows this row; a shorter one records the difference as its
	 * expansion. Nothing happens when there are no finishers, the row is rotated, no region is
	 * found, or the row lies below the region's end.
	 */
	public void resizeCellsFinishingInThisRow(RenderingContext rc, RowCollectionNode node, GenericList finishers)
	{
		if (finishers == null || finishers.empty())
			return;
		if (getCumulativeRotationDegreesFromRegion() != 0)
			return;
		
		// possible bug if referring to a row on the previous page and it starts on 
		// the first row of this page, as it used FORegion.getContainingRegion from this row
		FORegion region = node.row_ptr.getContainingRegion();

		if (region == null)
			return;
		
		
		int end_of_region_offset = (int) region.allocation_block_progression_dimension;		
		int row_offset = node.row_ptr.getCumulativeOffsetFromRegionV(null);
		if (row_offset > end_of_region_offset)
			return;

		GenericList cellsDone = new GenericList();
		Iterator cellitr = finishers.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			if (cell.getHasHeightProperty())
			{
				// cells with a specified height are not expanded
				continue;
			}
			
			int rowspan = cell.getRowspan();

			// Walks backward through `prev`, summing row heights for at most `rowspan` rows and
			// stopping at the cell's own row.
			RowCollectionNode position = node;
			int heightOfRows = 0;
			FOTableRow containingRow = null;
			ObjectWithAttributes parent = cell.getParent();
			if (parent instanceof FOTableRow)
				containingRow = (FOTableRow) parent;
			for (int i = 0; i < rowspan; i++)
			{
				if (position == null || position.row_ptr == null)
					break;
				FOTableRow tmp = (FOTableRow) position.row_ptr;
				heightOfRows += tmp.allocation_block_progression_dimension;
				if ( position.row_ptr == parent)
					break;
				position = position.prev;
			}

			if (SeparationHelper.getIsSeparate(this))
			{
			}
			int existingExpansion = cell.getExpansionForRowspan();

			// Earlier expansion is removed first so that repeated calls do not compound.
			int required = cell.allocation_block_progression_dimension - existingExpansion;
			
			int diff = required - heightOfRows;

			// For example, a cell of 300 over rows of 100 + 80 + 90 gives a diff of 30, so this
			// row grows by 30. Cells already padded in this loop grow by the same amount and all
			// cells are then re-stretched.
			if (diff > 0)
			{
				allocation_block_progression_dimension += diff;
				content_block_progression_dimension += diff;
				
				// adjust cells in this row that may have already been done this time or previous times
				// this only assumes simple layout for previous cells
				Iterator doneitr = cellsDone.iterator();
				while (doneitr.hasNext())
				{
					FOTableCell done = (FOTableCell) doneitr.next();
					done.allocation_block_progression_dimension += diff;
					done.content_block_progression_dimension += diff;
				}
				cellsDone.clear();
				
				// clear vertical alignment of all cells in this row
				// and re-apply
				expandCellsToRowHeight();
			}
			else if (diff < 0)
			{
				// For example, rows totalling 320 give a diff of -20: the old expansion is swapped
				// for 20, so the cell ends up exactly as tall as the rows.
				cell.setExpansionForRowSpan(-diff);
				cell.allocation_block_progression_dimension -= existingExpansion;
				cell.content_block_progression_dimension -= existingExpansion;
				cell.allocation_block_progression_dimension -= diff;
				cell.content_block_progression_dimension -= diff;
				cellsDone.push_back(cell);
				
			}
			

		}

	}

	/**
	 * `pop` always follows `push`; children are visited only while the visitor has not finished.
	 */
	public void accept(IVisitor visitor)
	{
		visitor.push(this);
		visitor.visit(this);

		if (!visitor.getFinished())
		{
			if (_children != null)
			{

				_children.accept(visitor);
			}
		}
		visitor.pop();
	}

	
	/**
	 * At the top of a page the row always counts as splittable; otherwise every cell must be
	 * splittable.
	 */
	public boolean getAllElementsCanBeSplit(RenderingContext rc, GetAreaContext context)
	{
		if (context.getAtTopOfPage())
			return true;
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext())
		{
			FOTableCell cell = (FOTableCell) cellitr.next();
			if (!cell.getCanBeSplit(rc, context))
				return false;
		}
		return true;
	}
	
	/**
	 * Splitting and partial solutions both go through `SolutionHelper`'s horizontal layout, with
	 * this row wrapped in its adaptor.
	 */
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
	{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableRow(this);
		SolutionHelper solution_helper = new SolutionHelper();
		return solution_helper.splitForHorizontalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}


	
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		SolutionHelperAdaptor adaptor = new SolutionHelperAdaptor_FOTableRow(this);
		SolutionHelper solution_helper = new SolutionHelper();
		solution_helper.createPartialSolutionsForHorizontalLayout(rc, stack, sol, context, adaptor);
		
	}


	public boolean getHasMoreThanOneBlockHorizontally()
	{
		return true;
	}

	/**
	 * Both setters return this so calls can be chained.
	 */
	public FOTableRow setApplicableHeader(FOTableHeader header)
	{
		_applicable_header = header;
		return this;
	}
		
	public FOTableRow setApplicableFooter(FOTableFooter footer)
	{
		_applicable_footer = footer;
		return this;
	}
	
	public FOTableHeader getApplicableHeader()
	{
		return _applicable_header;
	}
	
	/**
	 * 0 when no header has been set.
	 */
	public int getPrevailingHeaderHeight()
	{
		if (_applicable_header == null)
			return 0;
		return _applicable_header.allocation_block_progression_dimension;
	}
	
	public FOTableFooter getApplicableFooter()
	{
		return _applicable_footer;
	}
	
	public int getPrevailingFooterHeight()
	{
		if (_applicable_footer == null)
			return 0;
		return _applicable_footer.allocation_block_progression_dimension;
	}
	
	 /**
	  * Extra height a page break after this row would cost: a repeated header and footer plus the
	  * table's top and bottom borders.
	  */
	 public int getAdditionalCostIfLastElementOnPage(boolean head_is_leading_part)
	{
		int cost = 0;

		
		FOTable table = getContainingTable();

		boolean include_top_border = false;
		boolean include_bottom_border = false;
		boolean include_header = false;
		boolean include_footer = false;
		
		boolean is_collapsed = SeparationHelper.isCollapse(table);
		boolean variable_headers = table instanceof FOTableWithVariableHeaders;
		boolean table_has_been_split = table.getHasBeenSplit();
		boolean this_is_last_row_in_table = object.ReferenceEquals(table.getLastRowInLastBody(), this);
		boolean this_is_first_row_in_table = object.ReferenceEquals(table.getFirstRowInFirstBody(), this);

		// what border needs to be rendered?
		if (this_is_first_row_in_table && is_collapsed && !variable_headers) {
			// In the collapsing model without variable headers the top border is never counted.
			// Otherwise it counts when the head leads or the table retains its before border on
			// split.
			include_top_border = false;
		} else if (is_collapsed && !variable_headers)	{
			include_top_border = false;
		} else if (head_is_leading_part) {
			include_top_border = true;
		} else if (table.getRetainBeforeBorderOnSplit()) {
			include_top_border = true;
		}
		
		// The bottom border counts for the last row or whenever the table retains its after border
		// on split.
		if (this_is_last_row_in_table) {
			include_bottom_border = true;
		} else if (!table_has_been_split && is_collapsed && table.getRetainAfterBorderOnSplit()) {
			// current element is not a split part of a table, is not the last row and the table is collapsed, we must render the bottom border
			include_bottom_border = true;
		} else if (table.getRetainAfterBorderOnSplit()) {
			include_bottom_border = true;
		}

		// now what about the header and footer?
		if (head_is_leading_part)
		{
			include_header = true;
		}
		else if (!table.getOmitHeaderOnBreak())
		{
			include_header = true;
		}

		if (this_is_last_row_in_table) {
			include_footer = true;
			
		} else if (!table.getOmitFooterOnBreak()) {
			
			include_footer = true;
		}


		// In the collapsing model without variable headers, a non-empty header absorbs the top
		// border, so only its height is added.
		if (include_header)
		{
			FOTableHeader header = table.getHeaderWhichAppliesToThisRow(this);
			if (header != null) {
				if (SeparationHelper.isCollapse(table) && !header.empty() && !variable_headers)
					include_top_border = false;
				cost += header.allocation_block_progression_dimension;
			}
		}
		if (include_footer) {
			FOTableFooter footer = table.getFooterWhichAppliesToThisRow(this);
			if (footer != null) {
				if (is_collapsed && !footer.empty() && !variable_headers) {
					include_bottom_border = false;
				}
				cost += footer.allocation_block_progression_dimension;
			}
		}
		
		// For example, header 40, footer 30 and a bottom border of 2 give a cost of 72.
		if (include_bottom_border) {
			cost += table.getHeightOfBottomBorderUncollapsed();
		}
		
		if (include_top_border) {
			
			cost += table.getHeightOfTopBorderUncollapsed();
		}
		return cost;
	}

	
	/**
	 * Specified widths short-circuit the scan. Otherwise each cell's data, with the row's inline
	 * border and padding added to its longest word, is divided over its colspan. Each column keeps
	 * the maximum over its cells, and the columns are then summed.
	 */
	public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
		AutoData result = new AutoData();
		if(checkForSpecifiedWidths(result)){
			return result;
		}
		GenericMap data_by_col = new GenericMap();
		Iterator childitr = _children.iterator();
		while (childitr.hasNext()) {
			BlockOrInlineLevelNode child = (BlockOrInlineLevelNode) childitr.next();
			if(child instanceof FOTableCell){
				FOTableCell cell = (FOTableCell) child;
				
				AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
				// Add in rows border and padding..
				int border_and_padding = getBorderAndPaddingInline();
				child_data.longest_word_mps += border_and_padding;
				// for purposes of calculating column widths assume that the
				// column width is set to the same as the cell
				
				
				if (child_data != null) {
				
					// divide the data for this cell by the number of columns spanned by this data
					int colspan = cell.getColspan();
					ColumnWidthCalculatorAuto.divideAutoDataByColspan(child_data,colspan);
					

					// Per-column maximum: for example, cells giving 80 and 60 to column 1 leave
					// 80.
					for (int column = cell.getColumnNumberLowestZeroBased(); column <= cell.getColumnNumberHighestZeroBased(); column++) {
						
						AutoData for_col = (AutoData) data_by_col.getObject(column);
						if (for_col == null) {
							for_col = new AutoData();
							data_by_col.setObject(column, for_col); // hold on to it..
						}

						for_col.all_words_mps = Math.max(for_col.all_words_mps, child_data.all_words_mps);
						for_col.longest_word_mps = Math.max(for_col.longest_word_mps, child_data.longest_word_mps);
						for_col.maximum_width_specified = Math.max(for_col.maximum_width_specified, child_data.maximum_width_specified);
						for_col.minimum_width_specified = Math.max(for_col.minimum_width_specified, child_data.minimum_width_specified);
					}

					
				}

			}
			
		}
		// Once here, we have calculated the outer limits of each cell within
		// the row; combine the columns into an overall value

		AutoData overall = new AutoData();
		// Column totals add up. For example, column maxima of 80 and 120 give 200.
		Iterator entryitr = data_by_col.keySet().iterator();
		while (entryitr.hasNext()) {
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = data_by_col.get(entry.Key);
			AutoData col_data = (AutoData)entry.Value;
			overall.all_words_mps += col_data.all_words_mps;
			overall.longest_word_mps += col_data.longest_word_mps;
			overall.maximum_width_specified += col_data.maximum_width_specified;
			overall.minimum_width_specified += col_data.minimum_width_specified;
		}

		return overall;
	}
	

	/**
	 * Moves `break-after` from the cells up to the row and removes it from every cell. "column" is
	 * kept only while nothing else has been found, and any other non-auto value overwrites it. For
	 * example, "page" then "column" gives "page".
	 */
	protected void promoteFromLastChild(ObjectWithAttributes last_child) {
		if (empty())
			return;

		String highest_found = "auto";
		Iterator cellitr = _children.iterator();
		while (cellitr.hasNext()) {
			FOTableCell cell = (FOTableCell) cellitr.next();
			if (cell.getHasProperty(Ids.BREAK_AFTER)) {
				String specified = cell.get(Ids.BREAK_AFTER).getSpecifiedWithUnits();
				cell.setAttributeNull(Ids.BREAK_AFTER);
				if (!"auto".equals(specified)) {
					if ("column".equals(specified))
						{
						if ("auto".equals(highest_found))
							highest_found = specified;
						}
					else
						highest_found = specified;
				}
				continue;
			}
		}

		if (!"auto".equals(highest_found))
				setAttribute(Ids.BREAK_AFTER, highest_found);
	}
	/**
	 * Row height, raised to the tallest rowspanning cell that must be kept together within the
	 * available space.
	 */
	public int getHeightWithFullHeightCells(RenderingContext rc, int available) {
		int height = this.allocation_block_progression_dimension;
		// we should apply the row height if there are full height cells
		// the row will be as high as the highest or the incoming available space
		if (!GenericList.empty(this._children)) {
			Iterator cellitr = _children.iterator();
			while (cellitr.hasNext()) {
				FOTableCell cell = (FOTableCell) cellitr.next();
				if (cell.getRowspan() > 1 && cell.getKeepTogetherInPageOrColumn(rc, available)) {
					height = Math.max(height, cell.allocation_block_progression_dimension);
				}
			}
		}
		return height;
	}

	/**
	 * Both overrides return true, so table height rules and the height property apply to rows.
	 */
	@Override
	protected boolean getApplyTableHeightAlgorithms() {
		return true;
	}

	@Override
	public boolean getHeightPropertyAppliesToThisElement() {
		return true;
	}
}
