/*
 * Handles fo:region-end through the shared region builder, with index 3 and default name
 * xsl-region-end.
 */
package ibex4.reading.masterset;

import ibex4.reading.XMLEvent;
import ibex4.renderer.RenderingContext;

public class EndRegionEventHandler extends RegionEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		createRegionTemplate(rc, evnt.context, evnt.attrs, 3, "xsl-region-end", "region-end");
	}
}
