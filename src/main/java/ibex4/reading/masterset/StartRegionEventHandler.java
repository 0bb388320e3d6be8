/*
 * Handles region-start elements by passing region id 2 and its default region name to the shared
 * createRegionTemplate.
 */
package ibex4.reading.masterset;

import ibex4.reading.XMLEvent;
import ibex4.renderer.RenderingContext;

public class StartRegionEventHandler extends RegionEventHandler
{

	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		// 2 is the region id of region-start
		createRegionTemplate(rc, evnt.context, evnt.attrs, 2, 
				 "xsl-region-start",
				 "region-start");

	}

}
