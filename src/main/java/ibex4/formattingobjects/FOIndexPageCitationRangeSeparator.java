/*
 * An inline range separator for index citations that adds nothing to its byte-offset indexing
 * base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOIndexPageCitationRangeSeparator extends ibex4.formattingobjects.FOInlineWithByteOffsetForIndexing
{
	public FOIndexPageCitationRangeSeparator(RenderingContext rc)
	{
		super(rc);
	}
}
