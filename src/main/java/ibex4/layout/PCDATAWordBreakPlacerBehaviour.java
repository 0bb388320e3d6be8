/*
 * Decides, for word-break PCDATA pieces on a line, whether spacing before a word is suppressed,
 * whether white-space collapse drops the word, and whether collapse keeps a new line from being
 * started. Bidi control codes are exempt from both collapse checks.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA_BidiControlCode;

public class PCDATAWordBreakPlacerBehaviour extends PlacerBehaviour {
	
	public PCDATAWordBreakPlacerBehaviour() {}

	public boolean getSuppressSpacesIfWithinRightMarginOfPreceedingWord(FOLine currentLine, InlineLevelNode word) {
		if( currentLine == null || currentLine.empty() ) {
			return false;
		}
		InlineLevelNode previousWord = (InlineLevelNode) currentLine.getLastChild();
		// Suppression needs the line's last child to have a raw end space wider than the new
		// word's allocated inline dimension. For example, an end space of 500 against a word 300
		// wide suppresses the spaces.
		if( previousWord != null && previousWord.inline_raw_space_end > word.allocation_inline_progression_dimension ) {
			return true;
		}
		return false;
	}
	
	public boolean getIsSuppressedByWhiteSpaceCollapse(FOLine currentLine, InlineLevelNode word) {
		if( currentLine == null ) {
			return false;
		}
		if( word instanceof PCDATA_BidiControlCode ) {
			return false;
		}

		FOBlock block = (FOBlock) currentLine.getParent();
		int whiteSpaceCollapse = block.getWhitespaceCollapse();
		// 1 is the white-space-collapse value that enables collapsing
		if( 1 == whiteSpaceCollapse) {
			// With collapsing on, a word on an empty line is dropped unless the block's
			// white-space treatment is 1. On a non-empty line, it is dropped only when the
			// previous child is whitespace.
			if( currentLine.empty() ) {
				if( block.getWhitespaceTreatment() == 1 ) {
					return false;
				} else {
					return true;
				}
			} else {
				InlineLevelNode previousWord = (InlineLevelNode) currentLine.getLastChild();
				if( previousWord.getIsWhitespace() ) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean getWhitespaceCollapsePreventsCreationOfNewLine(FOBlock block, InlineLevelNode word) {
		if( word instanceof PCDATA_BidiControlCode ) {
			return false;
		}
		// A treatment of 1 never blocks a new line; otherwise the collapse setting alone decides.
		if( block.getWhitespaceTreatment() == 1 ) {
			return false;
		} else {
			int whiteSpaceCollapse = block.getWhitespaceCollapse();
			return 1 == whiteSpaceCollapse;
		}
	}

}
