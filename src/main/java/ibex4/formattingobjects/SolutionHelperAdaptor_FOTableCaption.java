package ibex4.formattingobjects;

import ibex4.layout.Solution;
import ibex4.layout.TableCellSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableCaption extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {
	private FOTableCaption _tc;
	
	public SolutionHelperAdaptor_FOTableCaption(FOTableCaption caption) {
		super(caption);
		_tc = caption;
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
    	return new FOTableCaption(rc);
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOTableCaption && child instanceof BlockLevelNode) {
    		FOTableCaption block = (FOTableCaption)head;
    		block.push_back((BlockLevelNode)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new TableCellSplittingSolution(_tc);
    }
}
