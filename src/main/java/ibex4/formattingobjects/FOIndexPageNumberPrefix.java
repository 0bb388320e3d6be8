/*
 * An index page-number prefix inline, with all behaviour coming from its byte-offset base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOIndexPageNumberPrefix extends ibex4.formattingobjects.FOInlineWithByteOffsetForIndexing
{
	public FOIndexPageNumberPrefix(RenderingContext rc)
	{
		super(rc);
	}
}
