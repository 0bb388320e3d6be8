/*
 * A zero-width element that, unlike the word break it inherits from, is not whitespace.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class PCDATA_WordJoiner extends PCDATA_ZeroWidthElement {

	public PCDATA_WordJoiner(RenderingContext rc) {
		super(rc);
	}

	public boolean getIsWhitespace() {
		return false;
	}
}
