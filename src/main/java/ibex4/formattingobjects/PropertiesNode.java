/*
 * An FO tree node that adds nothing beyond its FONode constructor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class PropertiesNode extends FONode {

	public PropertiesNode(RenderingContext rc) {
		super(rc);
	}

}
