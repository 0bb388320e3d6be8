/*
 * A side-float node that takes its side code from the caller and leaves resolving it to the float
 * base. It also marks itself as a reference area and never splits.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public class FOFloat_Side extends FOFloatBase implements ibex4.interfaces.AReferenceArea
{
	/**
	 * side becomes the base style: 1 left, 2 right, 4 inside, 5 outside, going by the base's
	 * tests.
	 */
	public FOFloat_Side(RenderingContext rc, int side, String specified_style)
	{
		super(rc, side, specified_style);
	}

	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, ibex4.layout.Solution best, GenericList regionUnpositionedBlocks)
	{
		//side-floats don't split
		return null;
	}
}
