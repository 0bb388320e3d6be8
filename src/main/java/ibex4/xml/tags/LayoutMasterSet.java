/*
 * Holds the attributes of a layout-master-set and adds nothing to ObjectWithAttributes.
 */
package ibex4.xml.tags;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class LayoutMasterSet extends ObjectWithAttributes {

	public LayoutMasterSet(RenderingContext rc) {
		super(rc);
	}

}
