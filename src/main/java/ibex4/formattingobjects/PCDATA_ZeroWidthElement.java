package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * 
 * A word break with zero width.  It is never written to the
 * output and extracts as empty text.
 * 
 *
 */
public class PCDATA_ZeroWidthElement extends PCDATA_WordBreak {

	public PCDATA_ZeroWidthElement(RenderingContext rc) {
		super(rc);
	}
	
	public int recalculateWidth() {
		allocation_inline_progression_dimension = 0;
		return allocation_inline_progression_dimension;
	}

	public boolean getShouldCreateTextObject() {
		// never output this!
		return false;
	}
	
	public String extractTextFromChildElements() {		
		return "";
	}
}
