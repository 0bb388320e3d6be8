/*
 * Table cell block that records its grid position and links to the cells below and to its right.
 * The grid position covers first column, colspan, rowspan, first and last row numbers, and
 * row-boundary flags. Colspan and rowspan are read lazily from properties, clamped to at least 1
 * and cached, and the column range they give drives border creation, one call per covered column.
 * Row-spanning expansion is added on top of the inherited height. A split continuation copies the
 * grid flags of the cell it came from but starts with no expansion.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFFOTableCellWriter;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.SegmentListWrapper;
import ibex4.utils.creators.BackgroundCreator;
import ibex4.utils.creators.BorderCreator;
import ibex4.utils.creators.BorderCreatorFactory;
import ibex4.utils.helpers.ShortHelper;

public class FOTableCell extends BlockWithBlockLevelChildren implements Cloneable, AReferenceArea, IPDFWritable
	{	
	/**
	 * Marks a rowspan not yet read; since the getter clamps to at least 1, a value read from
	 * properties never equals it.
	 */
	private static short ROWSPAN_UNDEFINED = 0;

	/**
	 * One slot per spanned column, sized in initialiseCellsBelow and null until then.
	 */
	private FOTableCell[] _cells_below;
	private GenericList _cells_right;
	
	public FOTableCell(RenderingContext rc)
		{
		super(rc);
		}
	
	public Object clone()
		{
		FOTableCell clone = (FOTableCell) super.clone();
		return clone;
		}
	

	/**
	 * Copies grid position, flags and expansion but not row numbers or neighbour links; a null
	 * source is ignored.
	 */
	public void setFlagsColspanEtcFrom(FOTableCell other)
		{
		if (other == null) return;
		_is_first_cell_in_row = other._is_first_cell_in_row;
		_is_last_cell_in_row = other._is_last_cell_in_row;
		_cell_ended_row = other._cell_ended_row;
		_colspan = other._colspan;
		_rowspan = other._rowspan;
		_columnNumber = other._columnNumber;		
		this._expansion_for_rowspan = other._expansion_for_rowspan;
		}
		
	private boolean _is_last_cell_in_row;
	private boolean _is_first_cell_in_row;
	private boolean _cell_ended_row;

	public boolean getIsLastCellInRow() { return _is_last_cell_in_row;}
	public boolean getIsFirstCellInRow() { return _is_first_cell_in_row;}
	public boolean getEndedRow() { return _cell_ended_row;}
	
	public void setIsFirstCellInRow(boolean value) { _is_first_cell_in_row = value;}
	public void setIsLastCellInRow(boolean value) { _is_last_cell_in_row = value;}
	public void setCellEndedRow(boolean value) { _cell_ended_row = value;}
	
	private short _colspan;
	
	public short getColspan()
		{
		// A zero means not yet read; e.g. a property value of 0 or below becomes 1, and later
		// calls return the cached value.
		if (_colspan == 0)
			{
			_colspan = get(Ids.NUMBER_COLUMNS_SPANNED).getShort(this);
			_colspan = ShortHelper.max(1, _colspan);
			}
		return _colspan;
		}
	
	/**
	 * setFlagsColspanEtcFrom copies the source's expansion, so it is zeroed again afterwards and a
	 * continuation cell always starts with no rowspan expansion.
	 */
	public void initialiseHead(ObjectWithAttributes source)
		{
		super.initialiseHead(source);
		this.setExpansionForRowSpan(0);
		if (source instanceof FOTableCell)
			{
			FOTableCell other = (FOTableCell) source;
			this.setFlagsColspanEtcFrom(other);
			this.setExpansionForRowSpan(0);
			this.setBordersToCloneOf(other);
			}
		}
	
	private short _rowspan = ROWSPAN_UNDEFINED;
	
	public short getRowspan()
		{
		// Same lazy pattern as colspan; setRowspan can preset the value, and setting it to 0 makes
		// the next call read the property again.
		if (_rowspan == ROWSPAN_UNDEFINED)
			{
			_rowspan = get(Ids.NUMBER_ROWS_SPANNED).getShort(this);			
			_rowspan = ShortHelper.max(1, _rowspan);
			}
		return _rowspan;
		}
	
	private short _columnNumber;

	public short getColumnNumberLowestZeroBased()
		{
		return _columnNumber;		
		}
	public void setColumnNumberZeroBased(short colno)
		{
		_columnNumber = colno;
		}
	
	/**
	 * adds the expansion for rowspan to the block progression dimension
	 */
	 public void recalcOwnBPDAfterLockCheck(RenderingContext rc) 
		 {
		 boolean calc = true;
		this.getParent();
		if (calc) 
			{
			super.recalcOwnBPDAfterLockCheck(rc);
			// The expansion is added to both the allocation and the content heights; e.g. an
			// inherited height of 40 and an expansion of 25 give 65 for each.
			allocation_block_progression_dimension += this.getExpansionForRowspan();
			this.content_block_progression_dimension += this.getExpansionForRowspan();
			}
		this.setBlockProgressionDimensionIfSpecified(false);
		}

	public String getDescriptionForErrorMessages() {return "table-cell";}

	public short getColumnNumberHighestZeroBased()
		{
		// E.g. column 2 with colspan 3 gives 4.
		return (short) (_columnNumber + getColspan() -1);
		}

	private int _row_number_of_last_row;
	private int _row_number_of_first_row;

	public void setRowNumberOfLastRow(int value)
		{
		_row_number_of_last_row=value;
		}
	public int getRowNumberOfLastRow()	
		{
		return _row_number_of_last_row;
		}
	public void setRowNumberOfFirstRow(int value)
		{
		_row_number_of_first_row=value;
		}
	public int getRowNumberOfFirstRow()	
		{
		return _row_number_of_first_row;
		}
	
	public boolean top_border_rendered_already;
	public boolean left_border_rendered_already;
		
	private int _expansion_for_rowspan;
	
	public void setExpansionForRowSpan(int exp) { this._expansion_for_rowspan = exp; }	
	public int getExpansionForRowspan() { return _expansion_for_rowspan; }

	/**
	 * so we can render this to PDF
	 */
	public IPDFWriter getWriter()
		{
		return PDFFOTableCellWriter.getInstance();
		}

	public void clearExpansionToRowSize()
		{
		_expansionToRowSize = 0;
		}
	
	/**
	 * creates the borders of this cell, once for each column it covers
	 */
	public void getBordersOnly(RenderingContext rc, SegmentListWrapper seg_list_holder)
		{
		// A cell with no borders produces no segments at all.
		if (getHasAnyBorders())
			{
			BorderCreator cr = BorderCreatorFactory.create(rc, this, seg_list_holder);
			int column_number_of_first_column_covered = this.getColumnNumberLowestZeroBased();
			int column_number_of_last_column_covered = this.getColumnNumberHighestZeroBased();
				// E.g. column 2 with colspan 3 makes three createBorders calls, for columns 2, 3
				// and 4, each given the full covered range.
				for (int i=column_number_of_first_column_covered; i<=column_number_of_last_column_covered; i++)
					cr.createBorders(rc, this, column_number_of_first_column_covered, column_number_of_last_column_covered, i);
			}
		}		

	public void setRowspan(short value) { _rowspan = value; }
	
	public void getBackgroundOnly(RenderingContext rc, TransformationStack tstack, SegmentListWrapper segment_list_holder, GenericList background_image_list)
		{
		BackgroundCreator bc = new BackgroundCreator(rc, this, segment_list_holder, background_image_list);
		// The background is created once for the whole cell, whatever its colspan.
		bc.createBackground(rc, tstack, this, 0);
		}

	protected boolean getApplyTableHeightAlgorithms() {return true;}

	public boolean getHeightPropertyAppliesToThisElement()
		{
		return true;
		}

	
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
		{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableCell(this);
		SolutionHelper helper = new SolutionHelper(); 
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
		}						
	
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
		{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableCell(this);
		SolutionHelper helper = new SolutionHelper(); 
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
		}									

	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
	// Only the first child is offered for splitting, and a cell with no children returns null.
	if (empty()) return null;
	GenericList list = new GenericList();
	list.push_back(_children.first());
	return list;
	}
	
	/**
	 * Must run before setCellBelow and setCellRight, which otherwise do nothing. It discards any
	 * earlier links, and the colspan read here fixes the array size.
	 */
	public void initialiseCellsBelow()
		{
		// references to the cells below this one, one per column spanned
		int colspan = this.getColspan();
		_cells_below = new FOTableCell[colspan];
		_cells_right = new GenericList();
		}
	
	public void setCellBelow(int column_offset, FOTableCell cell)
		{
		// Offsets outside 0 to colspan-1 are ignored; e.g. colspan 2 accepts only 0 and 1.
		if (column_offset < 0 || _cells_below == null || _cells_below.length <= column_offset) return;
		_cells_below[column_offset] = cell;
		}
	
	public void setCellRight(FOTableCell cell)
		{
		// Appends, so duplicates are kept in call order.
		if (_cells_right != null)
			_cells_right.push_back(cell);
		}
	
	public FOTableCell getCellBelowFromOffset(int column_offset)
		{
		// Null here covers an out-of-range offset and an uninitialised array as well as an unset
		// slot.
		if (column_offset < 0 || _cells_below == null || _cells_below.length <= column_offset) return null;
		return this._cells_below[column_offset];
		}
		
	public GenericList getCellsRight() { return _cells_right;}
	}
