package ibex4.formattingobjects;

import ibex4.layout.FootnoteBodySplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOMarginaliaBody extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {
	private FOMarginaliaBody _body;
	
	public SolutionHelperAdaptor_FOMarginaliaBody(FOMarginaliaBody body) {
		super(body);
		_body = body;
	}

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
		FOMarginaliaBody dude = new FOMarginaliaBody(rc);
    	return dude;
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
    	if (head instanceof FOMarginaliaBody && child instanceof BlockLevelNode) {
    		FOMarginaliaBody block = (FOMarginaliaBody)head;
    		block.push_back((BlockLevelNode)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new FootnoteBodySplittingSolution(_body);
    }
}
