/*
 * Wraps one block and supplies the hooks the splitting code calls for it. Subclasses must
 * implement the abstract first, remove_first and empty accessors, as well as solution creation and
 * head construction. Every other hook returns a permissive or do-nothing default: nothing blocks a
 * split, widows and orphans never interfere, the layout is vertical, headers are fixed and no
 * child-specific solution exists. A subclass therefore overrides only what its type changes.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.interfaces.AReferenceArea;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public abstract class SolutionHelperAdaptor {
	
	public abstract boolean empty();
	public abstract ibex4.formattingobjects.BlockLevelNode createObjectOfSameClass(RenderingContext rc);
	
	public abstract void addChildElementToHeadElement(ibex4.formattingobjects.BlockLevelNode head, ibex4.logical.ObjectWithAttributes node);

	private ibex4.logical.ObjectWithAttributes _block;
	
	public SolutionHelperAdaptor(ibex4.logical.ObjectWithAttributes b) 
	{
		_block = b;
	}
	public int getHeightOfRetainedBottomBorderUncollapsed() 
	{  
		// With no wrapped block there is no retained border to measure, so the height is 0.
		if (_block != null)
			return _block.getHeightOfRetainedBottomBorderUncollapsed();
		else
			return 0;
	}
	public boolean updateUnpositionedBlockList() {return false;}

	public boolean getRemainingLinesAreNotEnoughForWidows(int accepted )
	{
		return false;
	}
	
	public void preprocess()
	{
		
	}

	public boolean getWidowsOrphansPreventSplit(boolean clipping)
	{ 
			 
		return false;
	}
	public ibex4.logical.ObjectWithAttributes getBlock()
	{
		return _block;
	}

	public boolean childObjectsReplaceCurrentHeaderAndFooter()
	{
		return false;
	}
	/**
	 * Returns null rather than an empty list, so callers need a null check unless a subclass
	 * overrides this.
	 */
	public ibex4.collections.GenericList getChildElementsRO()
	{
		return null;
	}
	public abstract Solution getClassSpecificSolution();

	public boolean getTypeCannotBeSplit(ibex4.logical.ObjectWithAttributes obj)
	{
		return false;
	}
	public void populateWidowOrphanValues(GetAreaContext childContext)
	{
		
	}
	
	public void moveFootnotes(ibex4.formattingobjects.BlockLevelNode head)
	{
		
	}
	public boolean getHeadersAreFixed()
	{
		return true;
	}
	
	public boolean getAlwaysUseSplitCode()
	{
		return false;
	}
	

	
	public void postSplitProcessing(RenderingContext rc, 
			AreaStack stack,
					FORegion region,
		            ibex4.formattingobjects.BlockLevelNode head,
			  boolean didSplitLastRow
			  )
	{
		
	}

	public abstract ibex4.logical.ObjectWithAttributes remove_first();
	public abstract ibex4.logical.ObjectWithAttributes first();

	/**
	 * By default every row reports 0 pending rowspan.
	 */
	public int getPendingRowspanForCellsWhichHaveKeepTogether(RenderingContext rc, ibex4.logical.ObjectWithAttributes row, int mps)
	{
		return 0;
	}


	public boolean getAllElementsCanBeSplit(RenderingContext rc, GetAreaContext context) {
		return true;
	}


	/**
	 * The default always tries the split and ignores every count and the context.
	 */
	public boolean shouldTryAndSplitRow(RenderingContext rc, 
	    int count_of_blocks_not_fully_accepted,
		int count_of_positioned_blocks_with_keep_with_next_constraint,
		int len,
		GetAreaContext context)
	{
		return true;
	}

	public boolean getLayoutIsVertical() {
		return true;
	}

	public Solution getClassSpecificSolutionForChild(ibex4.formattingobjects.BlockLevelNode child) {
		return null;
	}

	public void postSplitFloatRemoval(RenderingContext rc, 
			                           AreaStack stack,
			                           FORegion region,
			                           ibex4.formattingobjects.BlockLevelNode head) {
		// Floats are removed only for heads that are reference areas, and other heads are left
		// untouched.
		if (head instanceof AReferenceArea)
			head.removeFloatsForBlocksSplitOff();
		
	}
	




}
