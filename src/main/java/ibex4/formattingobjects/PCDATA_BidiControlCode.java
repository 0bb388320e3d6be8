package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * 
 * Bidi control codes are zero-width space-like characters which control
 * the layout of parentheses and English words within an Hebrew or Arabic
 * sentence.
 * 
 *
 */
public class PCDATA_BidiControlCode extends PCDATA_ZeroWidthElement {

	public PCDATA_BidiControlCode(RenderingContext rc) {
		super(rc);
	}

	public boolean getRequiresBidi() {
		return true;
	}
	
	public boolean getIsWhitespace() {
		return false;
	}
}
