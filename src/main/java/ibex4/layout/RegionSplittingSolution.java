/*
 * A VerticalChildrenSolution subtype that splitCell creates for region-level splits.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class RegionSplittingSolution extends VerticalChildrenSolution {
	public RegionSplittingSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}
}
