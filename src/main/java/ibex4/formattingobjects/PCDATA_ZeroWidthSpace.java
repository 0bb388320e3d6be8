/*
 * A zero-width element that keeps every inherited behaviour, including counting as whitespace.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class PCDATA_ZeroWidthSpace extends PCDATA_ZeroWidthElement {

	public PCDATA_ZeroWidthSpace(RenderingContext rc) {
		super(rc);
	}

}
