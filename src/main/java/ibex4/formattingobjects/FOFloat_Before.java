/*
 * A before-float node that never splits, since splitImpl returns null instead of a remainder.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public class FOFloat_Before extends FOFloatBase
{

	public FOFloat_Before(RenderingContext rc, String specified_style)
	{
		// Style 3 matches none of the base's left (1), right (2), inside (4) or outside (5) tests,
		// so getEffectiveSide returns 3.
		super(rc, 3, specified_style);
	}

	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, ibex4.layout.Solution best, GenericList regionUnpositionedBlocks)
	{
		//before-floats are not split
		return null;
	}
}
