/*
 * Splitting adaptor for block containers. The head is a new FOBlockContainer, block-level children
 * are pushed onto it, and a BlockContainerSplittingSolution drives the split.
 */
package ibex4.formattingobjects;

import ibex4.layout.BlockContainerSplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOBlockContainer extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {

	private FOBlockContainer _bc;
	
	public SolutionHelperAdaptor_FOBlockContainer(FOBlockContainer cell) {
		super(cell);
		_bc = cell;
	}
	
	/**
	 * Builds the container from rc only; the wrapped container is not passed in.
	 */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		return new FOBlockContainer(rc);
	}
	
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		// A wrong head type or a child that is not block-level is ignored without error.
		if (!(head instanceof FOBlockContainer)) {return;}

		if (!(child instanceof BlockLevelNode)) {return;}

		FOBlockContainer block = (FOBlockContainer)head;
		block.push_back((BlockLevelNode)child);
	}
	
	public Solution getClassSpecificSolution() {
		return new BlockContainerSplittingSolution(_bc);
	}	
}
