package ibex4.formattingobjects;

import ibex4.layout.ListItemLabelSplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOListItemLabel extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {
	private FOListItemLabel _cell;
	
	public SolutionHelperAdaptor_FOListItemLabel(FOListItemLabel cell) {
		super(cell);
		_cell = cell;
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
    	return new FOListItemLabel(rc);
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOListItemLabel && child instanceof BlockLevelNode) {
    		FOListItemLabel block = (FOListItemLabel)head;
    		block.push_back((BlockLevelNode)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new ListItemLabelSplittingSolution(_cell);
    }
}
