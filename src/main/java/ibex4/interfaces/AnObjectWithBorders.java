/*
 * Exposes border and background drawing for a bordered object. Both getters fill collections the
 * caller supplies, the segment wrapper and the backgrounds list, instead of returning results. The
 * interface also exposes the object's id and its before and start border widths.
 */
package ibex4.interfaces;

import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

public interface AnObjectWithBorders {
	public void getBordersOnly(RenderingContext rc, SegmentListWrapper bordersOnly);
	
	public void getBackgroundOnly(RenderingContext rc, TransformationStack areaStack, SegmentListWrapper segments, GenericList backgrounds);

	public String getId();

	public int getBorderBeforeWidth();

	public int getBorderStartWidth();

}
