/*
 * Splitting adaptor for footnotes. The head is a new FOFootnote, only footnote bodies are moved
 * into it, and a FootnoteSplittingSolution handles the split.
 */
package ibex4.formattingobjects;

import ibex4.layout.FootnoteSplittingSolution;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOFootnote extends SolutionHelperAdaptor_BlockWithBlockLevelChildren {

	private FOFootnote _footnote;
	
	public SolutionHelperAdaptor_FOFootnote(FOFootnote footnote) {
		super(footnote);
		_footnote = footnote;
	}
	
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		return new FOFootnote(rc);
	}

	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		if (!(head instanceof FOFootnote)) {return;}

		// Any child other than an FOFootnoteBody is not added to the head, and no error is raised.
		if (!(child instanceof FOFootnoteBody)) {return;}

		FOFootnote block = (FOFootnote)head;
		block.push_back((BlockLevelNode)child);
	}
	
	/**
	 * Each call builds a new solution for the wrapped footnote.
	 */
	public Solution getClassSpecificSolution() {
		return new FootnoteSplittingSolution(_footnote);
	}	
}
