package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.RowCollection;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.TableBodySplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableBody extends SolutionHelperAdaptor {
	private FOTableBody _body;
	
	public SolutionHelperAdaptor_FOTableBody(FOTableBody block) {
		super(block);
		this._body = block;
	}
	
	public void preprocess() {
	}

	public boolean getHeadersAreFixed() {
		FOTable table = _body.getContainingTable();
		if (table != null) return table instanceof FOTableWithFixedHeaders;
		return super.getHeadersAreFixed();
	}

	public boolean empty() {
		return _body.getRowCount() == 0;
	}

    /** Get all child elements of this one.
    If the body has no row collection then it will return null.
	@return List of child elements. */
	public GenericList getChildElementsRO(){
		RowCollection rows = _body.getRows();
		if (rows == null) return null;
		return rows.getGenericList(); //not cloned
    }
    /** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
    	_body._copyRowsOnClone = false;
    	_body.setCloneChildren(false);
		FOTableBody head = (FOTableBody)_body.clone();
    	_body._copyRowsOnClone = true;
    	_body.setCloneChildren(true);
    	head._copyRowsOnClone = true;
    	head.setCloneChildren(true);
        return head;
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOTableBody && child instanceof FOTableRow) {
    		FOTableBody block = (FOTableBody)head;
    		block.addRow((FOTableRow)child);
    	}
    }

    public ObjectWithAttributes first() {
    	if (_body == null || _body.empty()) return null;
    	return _body.first_row();
  	}

    public void postSplitProcessing(RenderingContext rc, AreaStack stack, FORegion region, BlockLevelNode heado, boolean didSplitLastRow) {
    	if (heado instanceof FOTableBody) {
        	FOTableBody head = (FOTableBody)heado;
			GenericList cells_which_finished_in_last_row_of_head = new GenericList();
			GenericMap dangling_rowspans_in_head = head.findDanglingRowspans(cells_which_finished_in_last_row_of_head);
			if (head == null || head.getRowCount() == 0) {
				return;
			}
			head.recalcOwnBPD(rc);
			
			if (didSplitLastRow) {
				_body.splitRowspanCellsEndingInLastRow(rc, stack, region, head, cells_which_finished_in_last_row_of_head);
			}	
			if (head == null || head.getRowCount() == 0) {
				return;
			}	
			head.postSplitCalcRowHeightThenExpandCellsToRowHeight(rc);
			if (!GenericMap.empty(dangling_rowspans_in_head)) {
				/* Whether it was the last row that was split or not, split the rowspan cells
				which pass through the last row of the head without ending there. */
				_body.splitCellsPassingThroughLastRow(rc, stack, region, dangling_rowspans_in_head, head, didSplitLastRow);
			}

			//Recalculate the head, then reset the rowspans of cells at its end.
			head.recalcOwnBPD(rc);
			head.resetRowspansAtEndOfTable();
    	}
    }

	public Solution getClassSpecificSolution() {
		return new TableBodySplittingSolution(_body);
    }

	public ObjectWithAttributes remove_first() {
    	return _body.remove_first();
    }

	/** Return the pending rowspan of the cells in the given row which have keep-together,
    or 0 if the object is not a table row. */
	public int getPendingRowspanForCellsWhichHaveKeepTogether(RenderingContext rc, ObjectWithAttributes arow, int mps) {
		if (!(arow instanceof FOTableRow)) return 0;
		FOTableRow row = (FOTableRow)arow;
    	return row.getPendingRowspanForCellsWhichHaveKeepTogether(rc, mps);
	}

	/** Returns true if the table body decides that a row should be split. */
	public boolean shouldTryAndSplitRow(RenderingContext rc, int acceptedBlocks, int blocksWithKeepWithNext, int availableExcludingHeader, GetAreaContext context) {
		return _body.shouldTryAndSplitRow(rc, acceptedBlocks, blocksWithKeepWithNext, availableExcludingHeader, context);
	}
}
