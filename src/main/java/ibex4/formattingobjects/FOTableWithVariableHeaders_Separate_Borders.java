/*
 * Variable-header table for separate borders: the header and footer come from the last row through
 * getHeader and getFooter and are positioned without border collapsing. SolutionHelper, with the
 * variable-separate adaptor, handles partial solutions and splits.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class FOTableWithVariableHeaders_Separate_Borders extends FOTableWithVariableHeaders
{
	public FOTableWithVariableHeaders_Separate_Borders(RenderingContext rc)
	{
		super(rc);
	}
	public  void positionFooter(RenderingContext rc, AreaStack stack)
	{
		// getFooter returns null when the footer byte offset is 0 or there is no body, and that
		// value is passed on to position unchanged.
		position(rc, stack, getFooter());
	}
	public  void positionHeader(RenderingContext rc, AreaStack stack)
	{
		position(rc, stack, getHeader());
	}
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTable_Variable_Separate(this);
		SolutionHelper helper = new SolutionHelper();
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
	}
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region,
			Solution best, GenericList regionUnpositionedBlocks)
	{
		//If there are no rows at all in all the bodies, then there is nothing to be split.
		if (getRowCountInAllBodies() == 0) return null;
		
		SolutionHelper helper = new SolutionHelper();
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTable_Variable_Separate(this);
		// Returns the head part that SolutionHelper computes for the region.
		BlockLevelNode head_part = helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
		return head_part;
	}
}
