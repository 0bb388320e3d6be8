/*
 * An inline list separator for index citations that adds nothing to its byte-offset indexing base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOIndexPageCitationListSeparator extends ibex4.formattingobjects.FOInlineWithByteOffsetForIndexing
{
	public FOIndexPageCitationListSeparator(RenderingContext rc)
	{
		super(rc);
	}
}
