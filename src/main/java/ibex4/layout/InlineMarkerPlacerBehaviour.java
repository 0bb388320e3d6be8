/*
 * Shared marker rules: white-space collapse prevents a new line only when the block reports a
 * collapse value of 1 and the marker makes no marks, and every marker may carry space-start and
 * space-end.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.InlineLevelNode;

public abstract class InlineMarkerPlacerBehaviour extends PlacerBehaviour {
  // AVOID UNEXPECTED LINE BREAKS
    public boolean getWhitespaceCollapsePreventsCreationOfNewLine(FOBlock block, InlineLevelNode word) {
        int white_space_collapse = block.getWhitespaceCollapse();
        if (1 != white_space_collapse) {
            return false;
        } 
        // A marker that makes marks never blocks a new line, whatever the collapse setting.
        if (word.getMakesMarks()) {
            return false;
        }
        return true;
    }
    
    public boolean   getElementCanHaveSpaceStartAndEnd() {
      return true;
    }
}
