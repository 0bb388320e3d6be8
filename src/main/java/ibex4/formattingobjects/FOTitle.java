/*
 * Adds nothing to FONode beyond a constructor passing the rendering context.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOTitle extends FONode
{
	public FOTitle(RenderingContext rc)
	{
		super(rc);
	}
}
