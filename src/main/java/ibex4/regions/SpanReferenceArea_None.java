package ibex4.regions;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.AnObjectWhichDoesNotCreateAreas;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.RangeSpecifier;
import ibex4.utils.SpaceSpecifier;

import java.util.Iterator;

public class SpanReferenceArea_None extends SpanReferenceArea implements AnObjectWhichDoesNotCreateAreas
{
	private int _colCount = 0;

    public SpanReferenceArea_None (RenderingContext rc)
    {
        super(rc, 1);
    }


    /**
     * Recalculates this area's bpd from its NormalFlowReferenceArea children:
     * both the content and allocation bpd become that of the tallest column.
     */
    public void recalcOwnBPDAfterLockCheck (RenderingContext rc)
    {
        allocation_block_progression_dimension = 0;

        if (GenericList.empty(_children))
            return;

        NormalFlowReferenceArea tallest = null;

        // get a pointer to the tallest column in it  ...
        Iterator nfraitr = _children.iterator();
        while (nfraitr.hasNext())
        {
            NormalFlowReferenceArea nfra = (NormalFlowReferenceArea) nfraitr.next();
            nfra.recalcOwnBPD(rc);
            if (tallest == null)
            {
                tallest = nfra;
            }
            else if (tallest.allocation_block_progression_dimension < nfra.allocation_block_progression_dimension)
            {
                tallest = nfra;
            }
        }

        if (tallest == null)
        {
            content_block_progression_dimension = 0;
            allocation_block_progression_dimension = 0;
        }
        else
        {
            allocation_block_progression_dimension = content_block_progression_dimension = tallest.allocation_block_progression_dimension;
        }
    }
    
    private BlockLevelNode maxOf(BlockLevelNode[] blocks)
    {
    	BlockLevelNode maxBlock = null;
    	RangeSpecifier maxie = null;
    	for (int i=0; i<blocks.length; i++)
    	{
    		if (blocks[i] != null)
    		{
    	        SpaceSpecifier one = new SpaceSpecifier();
    			one.populateFromSpaceBefore(blocks[i]);
    			if (maxie == null)
    			{
    				maxie = one.getRange();
    				maxBlock = blocks[i];
    			}
    			else
    			{
    				RangeSpecifier oneRange = one.getRange();
    				if (oneRange.getOptimum() > maxie.getOptimum())
    				{
        				maxie = oneRange;
        				maxBlock = blocks[i];
    				}
    			}
    		}
    	}
    	return maxBlock;
    }
    
    private BlockLevelNode maxOf(GenericList blocks)
    {
    	BlockLevelNode[] array = new BlockLevelNode[blocks.size()];
    	int index = 0;
    	Iterator blockitr = blocks.iterator();
    	while (blockitr.hasNext())
    	{
    		BlockLevelNode block = (BlockLevelNode)blockitr.next();
			array[index++]= block;
    	}
    	return maxOf(array);
    }

    
    /**
     * Reverses the columns so that the first column is the rightmost of the group:
     * the columns are given start offsets in reverse order, one column width (including gap) apart.
     */
    public void reverseColumnsforRTL(RenderingContext rc, FORegion region)
    {
        MultiColumnRegion mregion = (MultiColumnRegion) region;

        _colCount = mregion.getColumnCount();
        if (_colCount < 2)
            // Do nothing!
            return;

        if (GenericList.empty(_children) || GenericList.size(_children) < 2)
            // Do nothing!
            return;

        int col_width_and_gap = mregion.getColWidthIncludingGap();
        
        // This is Right to Left - start from the left edge (which will be the right when we are done)
        int cumulative_inline_pd = 0; 

        Iterator nraitr = _children.reversed().iterator();

        while (nraitr.hasNext())
        {
            NormalFlowReferenceArea nra = (NormalFlowReferenceArea)nraitr.next();
            nra.allocation_offset_start_edge = cumulative_inline_pd;
            cumulative_inline_pd += col_width_and_gap;
        }
    }

    /**
     *  Does nothing.
     */
    public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
    {
        // NOP
    }

	/**
	 * NOP; never splits and always returns null.
	 */
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack,
                     FORegion region,
                     Solution best, GenericList regionUnpositionedBlocks)
	{
		return null;
	}
	
	// true if any later column ends further down than the first column
	public boolean getLeftColumnIsSmaller()
	{
		if (empty())
			return false;

		int height_of_previous = 0;
		int col_no = 0;
		Iterator nraitr = _children.iterator();
		while (nraitr.hasNext())
		{
			NormalFlowReferenceArea nra = (NormalFlowReferenceArea)nraitr.next();
			GenericList blocks = nra.getChildren();
			if (col_no == 0)
			{
				if (!GenericList.empty(blocks))
				{
					ObjectWithAttributes last_block = (ObjectWithAttributes) blocks.last();
					if (last_block != null)
						height_of_previous = last_block.allocation_offset_before_edge + last_block.allocation_block_progression_dimension;
				}
			}
			else if (!GenericList.empty(blocks))
			{
				ObjectWithAttributes last_block = (ObjectWithAttributes) blocks.last();
				if (last_block != null)
				{
					int height_of_this = last_block.allocation_offset_before_edge + last_block.allocation_block_progression_dimension;
					if (height_of_this > height_of_previous)
					{
						return true;
					}
				}
			}
			col_no++;
		}
		return false;
	}
}
