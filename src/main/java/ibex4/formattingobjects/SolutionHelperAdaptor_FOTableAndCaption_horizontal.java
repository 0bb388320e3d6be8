package ibex4.formattingobjects;

import ibex4.layout.Solution;
import ibex4.layout.TableCaptionSplittingSolution;
import ibex4.layout.TableSplittingSolution;
import ibex4.logical.ObjectWithAttributes;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableAndCaption_horizontal extends SolutionHelperAdaptor_FOTableAndCaption {
	public SolutionHelperAdaptor_FOTableAndCaption_horizontal(FOTableAndCaption block) {
		super(block);
	}
	
	public Solution getClassSpecificSolutionForChild(BlockLevelNode child) {
		if (child instanceof FOTable) return new TableSplittingSolution(child);
		if (child instanceof FOTableCaption) return new TableCaptionSplittingSolution(child);
		return null;
	}

	public boolean getLayoutIsVertical() {
		return false;
	}

	/** Children laid out side by side are not handed out one at a time. */
	public ObjectWithAttributes first(){
		return null; 
	}

	public ObjectWithAttributes remove_first(){
		return null; 
	}
}
