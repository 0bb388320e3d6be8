package ibex4.formattingobjects;

import ibex4.layout.Solution;
import ibex4.layout.TableCellSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableCell extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {
	private FOTableCell _cell;
	
	public SolutionHelperAdaptor_FOTableCell(FOTableCell cell) {
		super(cell);
		_cell = cell;
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
    	return new FOTableCell(rc);
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOTableCell && child instanceof BlockLevelNode) {
    		FOTableCell block = (FOTableCell)head;
    		block.push_back((BlockLevelNode)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new TableCellSplittingSolution(_cell);
    }
}
