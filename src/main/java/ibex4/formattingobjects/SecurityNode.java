/*
 * An FO tree node that adds nothing to FONode except its constructor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class SecurityNode extends FONode {

	public SecurityNode(RenderingContext rc) {
		super(rc);
	}

}
