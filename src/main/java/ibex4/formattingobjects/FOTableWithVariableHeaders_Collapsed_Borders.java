/*
 * Variable-header table for collapsed borders: the footer, resolved from the last row, has its
 * borders collapsed with the table's before positioning. The header is positioned without
 * collapsing. Partial solutions and splits go through SolutionHelper with the variable-collapsed
 * adaptor.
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

public class FOTableWithVariableHeaders_Collapsed_Borders extends FOTableWithVariableHeaders
{
	public FOTableWithVariableHeaders_Collapsed_Borders(RenderingContext rc)
	{
		super(rc);
	}
	public  void positionFooter(RenderingContext rc, AreaStack stack)
	{
		// getFooter resolves the footer from the last row on every call, so it is read once here
		// and reused for both collapsing and positioning.
		FOTableFooter footer = getFooter();
		if (footer != null)
		{
			collapseFooterBorders(this, footer);
		}
		position(rc, stack, footer);
	}
	public  void positionHeader(RenderingContext rc, AreaStack stack)
	{
		// No border collapse is applied to the header here.
		position(rc, stack, getHeader());
	}
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTable_Variable_Collapsed(this);
		SolutionHelper s = new SolutionHelper();
		s.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
	}
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
	{
		//If there are no rows at all in all the bodies, then there is nothing to be split.
		if (getRowCountInAllBodies() == 0) return null;
		
		SolutionHelper s = new SolutionHelper();
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTable_Variable_Collapsed(this);
		// Tables with rows return the part that SolutionHelper splits off.
		return s.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}
	public FOTableFooter getFooterForBorderCollapse()
	{
		//An empty footer is treated as no footer
		FOTableFooter footer = getFooter();
		if (footer != null)
		{
			if (!footer.empty())
			{
				return footer;
			}
		}
		return null;
	}
}
