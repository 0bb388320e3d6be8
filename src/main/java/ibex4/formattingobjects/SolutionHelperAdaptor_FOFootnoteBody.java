/*
 * Splitting adaptor for footnote bodies. The head is a new FOFootnoteBody, block-level children
 * are pushed onto it, and a FootnoteBodySplittingSolution handles the split.
 */
package ibex4.formattingobjects;

import ibex4.layout.FootnoteBodySplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOFootnoteBody extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {

	private FOFootnoteBody _body;
	
	public SolutionHelperAdaptor_FOFootnoteBody(FOFootnoteBody cell) {
		super(cell);
		_body = cell;
	}
	
	/**
	 * The head is built from rc alone; nothing of the wrapped body is passed in.
	 */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		return new FOFootnoteBody(rc);
	}
	
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		// A wrong head type or a child that is not block-level is ignored without error.
		if (!(head instanceof FOFootnoteBody)) {return;}

		if (!(child instanceof BlockLevelNode)) {return;}

		FOFootnoteBody block = (FOFootnoteBody)head;
		block.push_back((BlockLevelNode)child);
	}
	
	public Solution getClassSpecificSolution() {
		return new FootnoteBodySplittingSolution(_body);
	}	
}
