/*
 * Page sequence wrapper node that adds nothing beyond the FONode it extends.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class  FOPageSequenceWrapper extends FONode
{
	public FOPageSequenceWrapper(RenderingContext context)
	{
		super(context);
	}
}
