/*
 * Base set of layout predicates a placer consults. Every default here returns false, so subclasses
 * override only the cases they change, such as white-space collapse or line termination.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

abstract public class PlacerBehaviour {

	/**
	 * Protected, so instances come only from subclasses.
	 */
	protected PlacerBehaviour() { }
	
	public boolean getSuppressSpacesIfWithinRightMarginOfPreceedingWord(FOLine currentLine, InlineLevelNode word) {
		return false;
	}

	public boolean getPlacingAFloatAnchor() {
		return false;
	}
	
	public boolean getElementCanHaveSpaceStartAndEnd() {
		return false;
	}
	
	public boolean getIsSuppressedByWhiteSpaceCollapse(FOLine currentLine, InlineLevelNode word) {
		return false;
	}

	public boolean getTerminatesLine() {
		return false;
	}

	public boolean getWhitespaceCollapsePreventsCreationOfNewLine(FOBlock block, InlineLevelNode word) {
		return false;
	}

	public boolean getShouldTryShrinkingWidth() {
		return false;
	}
	
}
