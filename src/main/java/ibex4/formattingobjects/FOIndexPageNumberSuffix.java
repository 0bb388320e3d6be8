/*
 * An index page-number suffix inline that only inherits its byte-offset base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOIndexPageNumberSuffix extends FOInlineWithByteOffsetForIndexing
{
	public FOIndexPageNumberSuffix(RenderingContext rc)
	{
		super(rc);
	}
}
