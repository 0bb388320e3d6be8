/*
 * Base for start-style marker behaviours. A marker is suppressed by white-space collapse only when
 * a line exists, the line's parent block reports a collapse value of 1, and the marker makes no
 * marks.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

public abstract class InlineMarkerAtStartBehaviour extends InlineMarkerPlacerBehaviour {
    public boolean getIsSuppressedByWhiteSpaceCollapse (FOLine currentLine, InlineLevelNode word) {
        // With no current line, the marker is always kept.
        if (currentLine == null) {
            return false;
        } 
        FOBlock block = (FOBlock)currentLine.getParent();
        int white_space_collapse = block.getWhitespaceCollapse();
        if (1 != white_space_collapse) {
            return false;
        } 
        if (!word.getMakesMarks()) {
            return true;
        }
        return false;
    }
}
