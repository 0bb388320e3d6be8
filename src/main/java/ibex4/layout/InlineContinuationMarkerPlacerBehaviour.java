/*
 * Continuation-marker behaviour: it keeps the start-marker rules, except that it is never
 * suppressed by white-space collapse, whatever the block's setting is.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

public class InlineContinuationMarkerPlacerBehaviour extends InlineMarkerAtStartBehaviour {
    public boolean getIsSuppressedByWhiteSpaceCollapse (FOLine currentLine, InlineLevelNode word) {
        return false;
    }
}
