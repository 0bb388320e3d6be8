/*
 * Adds nothing to FONode beyond a constructor passing the rendering context.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class IbexPropertiesCustomNode extends FONode
{
	public IbexPropertiesCustomNode(RenderingContext rc)
	{
		super(rc);
	}
}
