/*
 * A footnote node that takes a sequence number from the rendering context when built and keeps
 * flags for whether its anchor was rendered and whether it was carried over from a previous page.
 * Vertical layout and splitting go to the shared solution helper through a footnote-specific
 * adaptor. Its body is added as an ordinary child, and only the first child is reported as needing
 * to split.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.interfaces.AReferenceArea;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class FOFootnote
	extends BlockWithBlockLevelChildren
{
	private FOListBlock _closest_ancestor_list_block;
	private int _number;
	private boolean _pending;
	private boolean _anchorHasBeenRendered;

	public FOFootnote(RenderingContext rc)
	{
		super(rc);
		// Each construction uses up the next sequence value from the context, and setNumber can
		// later overwrite it.
		_number = rc.getNextFootnoteSequence();
	}

	public void setNumber(int number)
	{
		_number = number;
	}
	public int getNumber()
	{
		return _number;
	}

	public FOFootnote setClosestAncestorListBlock(FOListBlock block)
	{
		_closest_ancestor_list_block = block;
		return this;
	}

	public FOListBlock getClosestAncestorListBlock()
	{
		return _closest_ancestor_list_block;
	}

	public void setAnchorHasBeenRendered(boolean arg)
	{
		_anchorHasBeenRendered = arg;
	}
	public boolean getAnchorHasBeenRendered()
	{
		return _anchorHasBeenRendered;
	}

	public void setPendingFromPreviousPageFlag(boolean arg)
	{
		_pending = arg;
	}
	public boolean getPendingFromPreviousPage()
	{
		return _pending;
	}

	/**
	 * Returns the same field as getNumber.
	 */
	public int getFootnoteNumber()
	{
		return _number;
	}

	/**
	 * The body goes in like any other child, but split reporting takes the first child, so the
	 * body should be added before anything else.
	 */
	public void setBody(FOFootnoteBody f)
	{
		super.add(f);
	}

	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
	{
		if(this instanceof AReferenceArea)
		{
		}
		// Relative offsets are applied to this node before its children are expanded and aligned.
		applyAnyRelativePositioning();
		performPostLayoutExpansionAndAlignmentOfChildren(rc);
	}
	
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		//a footnote has only one footnote body, which is its first child
		if(empty())
			return null;
		GenericList list = new GenericList();
		list.push_back(_children.first());
		return list; 
	}

	public String getDescriptionForErrorMessages() { return "footnote"; }
	
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, ibex4.layout.Solution sol, GetAreaContext context)
	{
		// A new adaptor and helper are made on each call, and both layout paths use the same
		// footnote adaptor, so building partial solutions and splitting see this node the same
		// way.
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOFootnote(this);
		ibex4.layout.SolutionHelper helper = new ibex4.layout.SolutionHelper();
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
	}
	
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, ibex4.layout.Solution best, GenericList regionUnpositionedBlocks)
	{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOFootnote(this);
		ibex4.layout.SolutionHelper helper = new ibex4.layout.SolutionHelper();
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}

}
