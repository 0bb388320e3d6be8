/*
 * An initial-property-set node that adds nothing to its attribute-holding base.
 */
package ibex4.formattingobjects;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class FOInitialPropertySet extends ObjectWithAttributes
{
	public FOInitialPropertySet(RenderingContext rc)
	{
		super(rc);
	}

}
