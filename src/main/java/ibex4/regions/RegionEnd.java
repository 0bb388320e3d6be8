/*
 * Region type that builds its LimitedRegion base from the rendering context, name and constant 1.
 */
package ibex4.regions;

import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class RegionEnd extends LimitedRegion {
	public RegionEnd(RenderingContext rc, LogicalPage page, String name)
	{
		super(rc, name, 1);
	}
}
