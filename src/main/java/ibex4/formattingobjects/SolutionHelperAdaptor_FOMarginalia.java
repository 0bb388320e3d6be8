package ibex4.formattingobjects;

import ibex4.layout.FootnoteSplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOMarginalia extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {
	private FOMarginalia _marginalia;
	
	public SolutionHelperAdaptor_FOMarginalia(FOMarginalia marginalia) {
		super(marginalia);
		_marginalia = marginalia;
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
		FOMarginalia dude = new FOMarginalia(rc);
    	return dude;
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOMarginalia && child instanceof FOMarginaliaBody) {
    		FOMarginalia block = (FOMarginalia)head;
    		block.push_back((BlockLevelNode)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new FootnoteSplittingSolution(_marginalia);
    }
}
