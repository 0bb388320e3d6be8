/*
 * Inline-container behaviour: each of its three checks returns false, so the container is never
 * dropped by white-space collapse, never has spaces suppressed beside the preceding word, and
 * never blocks a new line.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

public class InlineContainerPlacerBehaviour extends PlacerBehaviour {
    public boolean getIsSuppressedByWhiteSpaceCollapse (FOLine currentLine, InlineLevelNode word) {
        return false;
    }

    public boolean getSuppressSpacesIfWithinRightMarginOfPreceedingWord(FOLine currentLine, InlineLevelNode word) {
        return false;
    }

    public boolean getWhitespaceCollapsePreventsCreationOfNewLine(FOBlock block, InlineLevelNode word) {
        return false;
    }
}
