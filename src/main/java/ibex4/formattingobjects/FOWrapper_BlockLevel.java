/*
 * Inherits all of its layout from FOBlock, adding only a constructor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * Block-level wrapper.
 */
public class FOWrapper_BlockLevel extends FOBlock
{
	public FOWrapper_BlockLevel(RenderingContext rc)
	{
		super(rc);
	}
}
