/*
 * A folio-prefix node that behaves exactly as a block and adds nothing.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOFolioPrefix extends FOBlock
{

	public FOFolioPrefix(RenderingContext rc)
	{
		super(rc);
	}

}
