/*
 * Lays out a container's children in order. Inline children go to a placer from the inline placer
 * factory; block children go through spacing resolution, positioning and recursive layout of their
 * own children. Children are taken from a working copy of the list. When a placer returns an
 * overflow piece, that piece is placed next and is also inserted into the original list right
 * after its source. Each in-flow block adds to the container's cumulative block-progression
 * dimension, and an off-region check after it can end layout early, which is reported by returning
 * false.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.interfaces.AReferenceArea;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.regions.LimitedRegion;
import ibex4.renderer.RenderingContext;

public class ChildPlacer
{
	/**
	 * Returns true when the queue was emptied, and false when an off-region check stopped layout
	 * with children still queued.
	 */
	public static boolean placeChildren(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, 
			boolean discardOverflow,
		Spacing spacing, GenericList children, FOBlock formatted_elements_container)
	{
		GenericList candidates = children;
		// The last in-flow block placed. It is not changed by inline children or absolutely
		// positioned blocks, and null marks the next block as the first for spacing.
		BlockLevelNode prev = null;
		boolean fully_formatted = true;
		//Work through a copy; overflow pieces are pushed to its front.
		GenericList q = new GenericList(children);
		while(!q.empty())
		{
			BlockOrInlineLevelNode child = (BlockOrInlineLevelNode) q.remove_first();
			child.calcTraits();

			if(child instanceof InlineLevelNode)
			{
				Placer placer = InlinePlacerFactory.make(child);
				
				InlineLevelNode overflow = placer.placeNormally(rc, stack, spacing, prev, child);
				
				// When the placer leaves a line on top of the stack it is popped, so the next
				// child starts from the container again.
				if(stack.peek() instanceof FOLine) {
					stack.pop();
				}

				// The rest of a child that did not fit is queued at the front so it is placed
				// next. It is also recorded in children, so the caller's list holds the extra
				// piece.
				if(overflow != null)
				{
					q.push_front(overflow);
					children.insert_after(child, overflow);
				}
			}
			else
			{
	    			// A block child ends any run of inline content before it. The last line is
	    			// aligned and spaced, and the active line is cleared so later inline children
	    			// start a new line.
	    			formatted_elements_container.alignAndSpaceOutLastLineOfPara(rc, stack);
	    			formatted_elements_container.setActiveLine(null);
			    
			    BlockLevelNode block = (BlockLevelNode) child;
	
			    // Encroachment is always zero here, and the indent caches are invalidated so they
			    // are not reused from an earlier layout.
			    int encroachment = 0;
			    block.start_encroachment = encroachment;
			    block.invalidateIndentCaches();
			    
			    // The resolved space must be stored in space_before before positioning, which
			    // reads it.
			    spacing.update(prev, block, prev == null);
			    block.space_before = spacing.getResolvedSpace();
	
	            ObjectWithAttributes referenceAreaForChildBlock = stack.getReferenceArea();
	            if(formatted_elements_container instanceof AReferenceArea)
	                referenceAreaForChildBlock = formatted_elements_container;
				// Placed at the container's current cumulative depth, so each block starts below
				// the height that earlier blocks used.
				LayoutManager.positionChildBlock(rc, stack, block, formatted_elements_container.cumulative_block_progression_dimension);
			 
			    formatted_elements_container.push_back_formatted_element(block);
			    
			    // The child gets its own spacing context for its children. Afterwards the
			    // space-after carried up from its last child is absorbed into this level's
			    // spacing.
			    Spacing childSpacing = spacing.spawnChild(block);
				int limit = block.getBlockProgressionDimensionLimit();
				boolean discard = block.getDiscardOverflow(rc);
			    block.positionChildBlocks(rc, stack, 
			    	limit, discard, childSpacing);
			    spacing.absorbSpaceAfterFromLastChild(rc, childSpacing, block);
	
			    // Absolutely positioned blocks skip the height sum, the off-region check and the
			    // prev update.
			    if(block.getIsAbsolutelyPositioned())
			    {
				//Absolutely positioned blocks don't add to the container's progression dimension.
				continue; 
			    }
				    
			    // For example, an allocation of 400 with 20 before and 30 after adds 450 to the
			    // container.
			    int height = block.allocation_block_progression_dimension + block.space_before + block.space_after;
			    formatted_elements_container.cumulative_block_progression_dimension += height;
			    
				// Checked only after the height is added. When it returns true, the rest of the
				// queue is left unplaced.
				if(getCanStopFormattingBecauseOffRegion(stack, blockProgressionDimensionLimit, 
					child, child.getCumulativeOffsetFromReferenceAreaV(stack)))
				{
					fully_formatted = false;
					break;
				}
				prev = block;
			}
		}
		return fully_formatted;
	}

    /**
     * Returns false when rendering a table footer, when a real height limit is given (only
     * Integer.MAX_VALUE means unlimited), when the block is rotated, or when there is no region. A
     * limited region stops layout exactly when its overflow is hidden, wherever the block lies.
     * Otherwise it stops when the block's bottom passes the region's end: an offset of 900 with
     * height 200 gives 1100, which is over 1000, so true; a bottom of exactly 1000 gives false.
     */
    public static boolean getCanStopFormattingBecauseOffRegion(AreaStack stack, int height_limit, ObjectWithAttributes block, int block_getCumulativeOffsetFromReferenceAreaV) {
        if(stack.getInsideTableFooter())
        {
                //Can't be off region if rendering a table footer.
                return false;
        }
        if(height_limit != Integer.MAX_VALUE)
        {
                return false; 
        }
        if(block.getCumulativeRotationDegreesFromRegion() != 0)
        {
                return false;
        }
        FORegion region = stack.getRegion();
        if(region == null)
        {
                return false; //not in a region
        }
        if(region instanceof LimitedRegion)
        {
                String ovrflw = region.get(Ids.OVERFLOW).getSpecifiedWithUnits();
                if("hidden".equals(ovrflw))
                {
                        //Overflow is clipped, so formatting can stop.
                        return true;
                }
                else
                {
                        return false;
                }
        }
        
        int end_of_region = region.allocation_block_progression_dimension;
        if(block_getCumulativeOffsetFromReferenceAreaV + block.allocation_block_progression_dimension > end_of_region)
        {
            return true;
        }
        return false;
    }

    /**
     * Same guards as the check above, but it compares the given depth itself with the region's
     * end: 1001 against 1000 is true, 1000 is false.
     */
    public static boolean getCanStopFormattingBecausePointIsOffRegion(AreaStack stack, int height_limit, ObjectWithAttributes block, int depth_down_region) {
        if(stack.getInsideTableFooter())
        {
                //Can't be off region if rendering a table footer.
                return false;
        }
        if(height_limit != Integer.MAX_VALUE)
        {
                return false; 
        }
        if(block.getCumulativeRotationDegreesFromRegion() != 0)
        {
                return false;
        }
        FORegion region = stack.getRegion();
        if(region == null)
        {
                return false; //not in a region
        }
        if(region instanceof LimitedRegion)
        {
                String ovrflw = region.get(Ids.OVERFLOW).getSpecifiedWithUnits();
                if("hidden".equals(ovrflw))
                {
                        //Overflow is clipped, so formatting can stop.
                        return true;
                }
                else
                {
                        return false;
                }
        }
        
        int end_of_region = region.allocation_block_progression_dimension;
        if(depth_down_region > end_of_region)
        {
            return true;
        }
        return false;
    }
	
}
