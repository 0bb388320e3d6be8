/*
 * Table header node that adds only the "table-header" name used in error messages to its
 * header-or-footer base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOTableHeader extends FOTableHeaderOrFooter implements Cloneable
{
	public FOTableHeader(RenderingContext rc)
	{
		super(rc);
	}
	public String getDescriptionForErrorMessages()
	{
		return "table-header";
	}
}
