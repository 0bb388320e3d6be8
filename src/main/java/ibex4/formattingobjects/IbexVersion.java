/*
 * A page-number node whose text comes from XVersion.GetBuildIndependentVersion(). The constructor
 * marks its content as dynamic, so updateDynamicContent sets that text.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;
import ibex4.versioning.XVersion;

public class IbexVersion extends FOPageNumber
{
	public IbexVersion(RenderingContext rc)
	{
		super(rc);
		setHasDynamicContent(true);
	}
	public String getDescriptionForErrorMessages()
	{
		return "version";
	}
	public void updateDynamicContent(RenderingContext rc)
	{
		setTextFromNumber(XVersion.GetBuildIndependentVersion());
	}
}
