/*
 * Vertically aligns a subregion's SRAs using the region's display-align, resolved against the
 * subregion. An "auto" value leaves them where they are.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.regions.FORegion;
import ibex4.regions.SubRegion;

public class VerticalAlignmentHelperForSubRegion extends Aligner
{
	public void align(FORegion region, SubRegion subregion)
	{
		String align = region.get(Ids.DISPLAY_ALIGN).getString(subregion);
		if ("auto".equals(align))
			return;

		GenericList sras = subregion.getSRAs();

		super.alignCollection (subregion, align, sras);
	}
}
