/*
 * Table footer node that adds only the "table-footer" name used in error messages to its
 * header-or-footer base.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOTableFooter extends FOTableHeaderOrFooter implements Cloneable
{
	public FOTableFooter(RenderingContext rc)
	{
		super(rc);
	}
	public String getDescriptionForErrorMessages()
	{
		return "table-footer";
	}
}
