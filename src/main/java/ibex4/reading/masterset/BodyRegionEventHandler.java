/*
 * Handles fo:region-body through the shared region builder, with index -1 and default name
 * xsl-region-body.
 */
package ibex4.reading.masterset;

import ibex4.reading.XMLEvent;
import ibex4.renderer.RenderingContext;

public class BodyRegionEventHandler extends RegionEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		createRegionTemplate(rc, evnt.context, evnt.attrs, -1, "xsl-region-body", "region-body");
	}
}
