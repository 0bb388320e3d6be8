/*
 * A footnote-body node that, like the footnote around it, hands partial-solution building and
 * splitting to the shared vertical-layout helper through its own adaptor. After layout it applies
 * relative positioning first and then expands and aligns its children.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class FOFootnoteBody
	extends BlockWithBlockLevelChildren
	implements SupportsPartialSolutions
{
	public FOFootnoteBody(RenderingContext rc)
	{
		super(rc);
	}

	public String getDescriptionForErrorMessages() { return "footnote-body"; }

	@Override
	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
	{
		applyAnyRelativePositioning();
		performPostLayoutExpansionAndAlignmentOfChildren(rc);
	}
	
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		//only the first child needs to split
		if(empty())
			return null;
		GenericList list = new GenericList();
		list.push_back(_children.first());
		return list;
	}

	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOFootnoteBody(this);
		ibex4.layout.SolutionHelper helper = new ibex4.layout.SolutionHelper();
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
	}
	
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
	{
		// Returns whatever node the helper gives back from the split for this region and best
		// solution.
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOFootnoteBody(this);
		ibex4.layout.SolutionHelper helper = new ibex4.layout.SolutionHelper();
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}
}
