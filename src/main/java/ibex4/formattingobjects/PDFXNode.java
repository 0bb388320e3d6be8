/*
 * An FO tree node with no members beyond its FONode constructor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class PDFXNode extends FONode {

	public PDFXNode(RenderingContext rc) {
		super(rc);
	}

}
