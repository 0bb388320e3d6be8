package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.TableCellSplittingSolution;
import ibex4.layout.TableRowSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableRow extends SolutionHelperAdaptor {
	private FOTableRow _row;
	
	public SolutionHelperAdaptor_FOTableRow(FOTableRow block) {
		super(block);
		_row = block;
	}
	
	public void preprocess() {
	}

	public boolean empty() {
		return _row.getCellCount() == 0;
	}

    /** Cells are not handed out one at a time, so this always returns null. */
	public ObjectWithAttributes first(){
		return null; 
	}
	/** Cells are not removed one at a time, so this always returns null. */
	public ObjectWithAttributes remove_first(){
		return null; 
	}

    /** Get all child elements of this one.
	@return List of child elements. */
	public GenericList getChildElementsRO(){
		return _row.getCells();
    }

	/** Asks the row whether all of its cells can be split. */
    public boolean getAllElementsCanBeSplit(RenderingContext rc, GetAreaContext context) {
    	return _row.getAllElementsCanBeSplit(rc, context);
    }

    /** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
    	_row.setCloneChildren(false);
		FOTableRow head = (FOTableRow)_row.clone();
    	_row.setCloneChildren(true);
    	head.setCloneChildren(true);
        return head;
    }
    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOTableRow && child instanceof FOTableCell) {
    		FOTableRow block = (FOTableRow)head;
    		block.insertInColumnNumberPosition((FOTableCell)child);
    	}
    }

	/** Returns a solution which splits the table row. */
    public Solution getClassSpecificSolution() {
		return new TableRowSplittingSolution((FOTableRow)getBlock());
    }

	public boolean getLayoutIsVertical() {
		return false;
	}

	/** Returns a solution which splits a table cell, or null for other children. */
	public Solution getClassSpecificSolutionForChild(BlockLevelNode child) {
		if (child instanceof FOTableCell) return new TableCellSplittingSolution(child);
		return null;
	}

}
