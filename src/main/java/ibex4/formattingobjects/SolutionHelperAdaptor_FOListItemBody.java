/*
 * Splitting adaptor for list item bodies. The head is a new FOListItemBody, block-level children
 * are pushed onto it, and a ListItemBodySplittingSolution handles the split.
 */
package ibex4.formattingobjects;

import ibex4.layout.ListItemBodySplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOListItemBody extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {

	private FOListItemBody _body;
	
	public SolutionHelperAdaptor_FOListItemBody(FOListItemBody cell) {
		super(cell);
		_body = cell;
	}
	
	/**
	 * The head is built from rc alone; nothing of the wrapped body is passed in.
	 */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		return new FOListItemBody(rc);
	}
	
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		// A wrong head type or a child that is not block-level is ignored without error.
		if (!(head instanceof FOListItemBody)) {return;}

		if (!(child instanceof BlockLevelNode)) {return;}

		FOListItemBody block = (FOListItemBody)head;
		block.push_back((BlockLevelNode)child);
	}
	
	public Solution getClassSpecificSolution() {
		return new ListItemBodySplittingSolution(_body);
	}	
}
