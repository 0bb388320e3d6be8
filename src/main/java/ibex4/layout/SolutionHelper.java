/*
 * Works out where a block of stacked or side-by-side children may end on the current page or
 * column, and then performs the split that was chosen. The vertical pass walks the children in
 * order. It commits or holds back each child while space, forced breaks, keeps and widow/orphan
 * rules allow, and adds one sub-solution to the caller's Solution at each possible end point. When
 * it runs out of room, it asks the first unplaced child for partial solutions of its own. The
 * split methods later take the chosen Solution and move the accepted children into a new head
 * node, while the remaining children stay in the original block. All element-specific behaviour
 * comes through the SolutionHelperAdaptor argument, so the helper itself holds no state between
 * calls.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.regions.SpanReferenceArea_All;
import ibex4.regions.SubRegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.GetAreaContext;

import java.util.Iterator;

import system.IEnumerable;

/**
 * Has no fields, so an instance can be shared or created freely; everything a pass needs lives in
 * the Solution, GetAreaContext, AreaStack and adaptor arguments.
 */
public class SolutionHelper
{

    //Builds a solution that accepts the whole block and
    //sets cumulative_b_p_d in the solution.
    public Solution makeSolForEmptyBlock(AreaStack stack,
                                         SolutionHelperAdaptor adaptor, ObjectWithAttributes block)
    {
        // The adaptor chooses the Solution subclass, and cumulative_b_p_d is set to the block's
        // bottom edge measured from the region top; for example, an offset of 1000 plus a height
        // of 250 gives 1250.
        Solution sub = adaptor.getClassSpecificSolution();
        sub.cumulative_b_p_d = block.getCumulativeOffsetFromRegionV(stack) + block.allocation_block_progression_dimension;
        sub.accept_entire_element = true;
        return sub;
    }

    /**
     * True when the span covers all columns, or when a normal-flow area exists and is column 0; a
     * null nra inside a non-all span gives false.
     */
    private boolean getAtTopOfFirstOrOnlyColumn(SpanReferenceArea sra,
            NormalFlowReferenceArea nra)
    {
        if (sra instanceof SpanReferenceArea_All)
            return true;

        if (nra != null && nra.getColumnNumber() == 0)
            return true;

        return false;
    }

    /**
     * Turns a child's break-before code into the code that stops acceptance. At the top of a page
     * or column, the two branches apply the same rules: code 1 is dropped, and codes 2, 4 and 5
     * are dropped only in a single-span sub-region at the top of the first or only column. Code 4
     * is also kept on odd pages and code 5 on even pages. Away from the top, the code is passed
     * through unchanged.
     */
    private int getTerminatingBreakType(SubRegion mra, SpanReferenceArea sra,
            NormalFlowReferenceArea nra, boolean at_top_of_page,
            boolean at_top_of_column, int break_type_before,
            boolean current_page_is_even)
    {

        // Zero means no terminating break; at the top of an area, any code other than 1, 2, 4 or 5
        // also ends up as zero.
        int terminating_break_type = 0;

        //figure out if we have a terminating break. Force breaks only
        //apply if we're at the top of an area. Any other non-0
        //value is a break

        if (at_top_of_page)
        {
            if (break_type_before == 1)
                terminating_break_type = 0;
            else if (break_type_before == 2)
            {
                // With more than one span area in the sub-region, the break is kept whatever the
                // column position.
                if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 2;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 2;
            }
            else if (break_type_before == 4)
            {
                // Physical page 3 is odd, so code 4 is kept there; on page 4 it falls through to
                // the span and column checks.
                if (!current_page_is_even)
                    terminating_break_type = 4;
                else if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 4;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 4;
            }
            else if (break_type_before == 5)
            {
                // Mirror of the code 4 case: on an even page code 5 is always kept, and on an odd
                // page it may be dropped at the top of the first column.
                if (current_page_is_even)
                    terminating_break_type = 5;
                else if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 5;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 5;
            }
        }
        else if (at_top_of_column)
        {
            if (break_type_before == 1)
                terminating_break_type = 0;
            else if (break_type_before == 2)
            {
                if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 2;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 2;
            }
            else if (break_type_before == 4)
            {
                if (!current_page_is_even)
                    terminating_break_type = 4;
                else if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 4;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 4;
            }
            else if (break_type_before == 5)
            {
                if (current_page_is_even)
                    terminating_break_type = 5;
                else if (mra.getSpanReferenceAreaCount() > 1)
                    terminating_break_type = 5;
                else if (getAtTopOfFirstOrOnlyColumn(sra, nra))
                    terminating_break_type = 0;
                else
                    terminating_break_type = 5;
            }
        }
        else
        {
            // Mid-area, every non-zero code terminates; the explicit case for 1 gives the same
            // result as the general branch.
            if (break_type_before == 1)
                terminating_break_type = 1;
            else
                //breaks always apply in the middle of an area
                terminating_break_type = break_type_before;
        }
        return terminating_break_type;
    }

    /**
     * Appends to sol one sub-solution for each point where the block could end on this page. Each
     * records the children accepted so far, the bottom edge reached, and keep data. A forced break
     * stamps its code on the last sub-solution; running out of space leads to a request for
     * partial solutions from the first unplaced child. Nothing is added when widows/orphans forbid
     * a split or the child list is empty, and a single accept-all solution is added when the
     * adaptor reports the block empty.
     */
    public void createPartialSolutionsForVerticalLayout(RenderingContext rc,
            AreaStack stack, Solution sol, GetAreaContext context,
            SolutionHelperAdaptor adaptor)
    {
        ObjectWithAttributes block = adaptor.getBlock();
            
        // Runs before every other adaptor query here, so those queries see whatever preprocess
        // sets up.
        adaptor.preprocess();

        // Returning before anything is added leaves the caller with no split options for this
        // block. At the top of a page widows and orphans give way, as keeps do, or a block too
        // tall for any page would move on from page to page without end.
        if (!context.getAtTopOfPage() && adaptor.getWidowsOrphansPreventSplit(context.clipping))
            return;

        //if the block is empty, construct an accept all solution and return
        if (adaptor.empty())
        {
            // A fresh helper behaves the same as this one, since the class keeps no state.
            SolutionHelper s = new SolutionHelper();
            sol.addChild(s.makeSolForEmptyBlock(stack, adaptor, adaptor.getBlock()));
            return;
            }

        //the mps left for the block itself
        int available = context.getMps();

        //whether the headers/footers are fixed
        boolean headers_are_fixed = adaptor.getHeadersAreFixed();

        // When true, the loop below never runs, so index stays 0 and control goes straight to the
        // attempt to split the first child.
        boolean always_uses_split_code = adaptor.getAlwaysUseSplitCode();
        
        //the reason we terminate
        int terminating_break_type = 0;

        //child blocks that we're keeping with next,  but are builtup
        GenericList keep_with_next_blocks = new GenericList();

        //the height of any preceeding float
        int height_of_preceeding_float = 0;
        
        //number of fully accepted blocks
        int number_blocks_accepted = 0;

        //the solution for any partially accepted block
        Solution sub_solution = null;
        
        //the nr, sra, and mra for this stack
        NormalFlowReferenceArea nra = stack.getNormalFlowReferenceArea();
        SpanReferenceArea sra = stack.getSpanReferenceArea();
        SubRegion mra = stack.getSubRegion();

        //use this to figure out how to handle 
        //even and odd breaks
        int page_no = rc.getPageNumberPhysical();
        // For example, physical page 7 gives false; the flag only affects break codes 4 and 5 in
        // getTerminatingBreakType.
        boolean current_page_is_even = page_no % 2 == 0;

        //the child blocks for the block we're splitting
        GenericList children = adaptor.getChildElementsRO();
        // Unlike the adaptor.empty() case above, nothing is added to sol here.
        if (GenericList.empty(children))
            {
                //no solution, as the block is empty
                return;
            }

        //pending rowspan requirements that keep following rows together
        int unsatisfied_row_requirements = 0;

        // Fills in the widow/orphan values that the loop reads through context.orphans and the
        // adaptor's widow check.
        adaptor.populateWidowOrphanValues(context);
	
        //Used to know when to apply orphans properties
        boolean only_lines_accepted_so_far = true;
 	
        //row heights - used to discover if they all fit, 
        //in which case try and split them
        //the type of a previous row's header cost ie its fixedheader/header
        int accepted_row_heights = 0;
        int previous_row_header_cost = 0;

        // A block that has not yet been split is asked for the header cost of its leading part.
        boolean head_is_leading_part = !block.getHasBeenSplit();

        //inner loop
        //keep adding child blocks if they fit
        //stop when we run out of children to check.
        //this can happen when we run out of
        //mps, when we hit a page or column break, 
        //and when we can't accept
        //a child without breaching widow-orphans properties
        BlockOrInlineLevelNode first = null;
        
        // Loop invariant: children before number_blocks_accepted are committed, the next
        // keep_with_next_blocks.size() children are held pending, and the child at the sum of the
        // two is examined next. The loop ends when every child is committed or held, or earlier on
        // a break or a child that does not fit.
        while (!always_uses_split_code && 
               (children.size() - (number_blocks_accepted + keep_with_next_blocks.size())) > 0)
        {
			int break_type_before = 0;
			int break_type_after = 0;

			ObjectWithAttributes next_block = null;
	
			//index of the next child to consider
			int index = number_blocks_accepted + keep_with_next_blocks.size();

			// The cast requires every child to be a BlockOrInlineLevelNode.
			first =
			    (BlockOrInlineLevelNode)(children.getAt(index));

			// next_block stays null for the last child, which turns off the keep-with-previous
			// tests below.
			if (index + 1 < children.size())
			    next_block = (ObjectWithAttributes)(children.getAt(index + 1));

			int height = first.allocation_block_progression_dimension;

			// This extra height is charged only if this child ends the page; it enters the fit
			// test but is never added to accepted_row_heights.
			int current_row_header_cost = first.getAdditionalCostIfLastElementOnPage(head_is_leading_part);

			// Only block-level children add spaces and break codes; other children keep break
			// codes of 0.
			if (first instanceof BlockLevelNode)
			{
			    BlockLevelNode fob = (BlockLevelNode) first;
			    height += fob.space_before;
			    height += fob.space_after;
			    break_type_before = fob.getPageOrColumnBreakBefore();
			    break_type_after = fob.getPageOrColumnBreakAfter();			    
			}

		        // Absolutely positioned children take no flow height and are always treated as
		        // fitting.
		        if(first.getIsAbsolutelyPositioned())
			    height=0;

			//check for a forced break before this child
			boolean at_top_of_page = context.getAtTopOfPage();
			boolean at_top_of_col = context.getAtTopOfColumn();
			terminating_break_type = getTerminatingBreakType(mra,sra,nra,at_top_of_page,at_top_of_col,break_type_before,current_page_is_even);

			boolean fits = false;

			if(first.getIsAbsolutelyPositioned())
			    fits = true;
			else
			{
			    // Fit example: with available 1000, accepted 600, height 300 and header cost 50,
			    // the total is 950, so the child fits; a header cost of 150 would make it fail.
			    fits = available >= (accepted_row_heights + height + current_row_header_cost);

			    if(fits && first instanceof FOTableRow)
			    {
				FOTableRow first_row = (FOTableRow)first;

				int space_on_page = available - (accepted_row_heights + height + current_row_header_cost);

				// Checks whether the row still fits once its cells expand into the leftover space;
				// a zero result, as for auto height, leaves the plain test in force.
				int height_with_expanded_cells = first_row.getHeightWithFullHeightCells(rc,space_on_page);
				
				//if the height is set to auto, this will be zero so ignore
				//if it is > that of the row, make sure the row+ expanded height fits
				if(height_with_expanded_cells > height)
				    fits = available >= (accepted_row_heights + height_with_expanded_cells + current_row_header_cost);
			    }
			}

			//stop on a break or if the child doesn't fit
			if (terminating_break_type != 0)
			    break;

			// A forced break before the child and a failed fit both leave the child unplaced;
			// after the loop, terminating_break_type tells the two cases apart.
			if(!fits)
			    break;

			//can we create an unsplit solution for the fo?
			boolean move_immediately = false;

			//if a preceeding float is still exerting effects, try and keep with the next
			if (height_of_preceeding_float > 0 && height < height_of_preceeding_float)
			{
			    //within the range of a float. 
			    //Try and keep with the next 
			    //but at the bottom
			    height_of_preceeding_float -= height;
			    move_immediately = false;
			}
			else if (context.getAtTopOfPage())
			{
			    // At the top of a page the child is committed at once, so keeps and widow/orphan
			    // rules never hold back the first child on a page.
			    move_immediately = true;
			}
			else if (unsatisfied_row_requirements > 0)
			{
			    //still inside a pending rowspan that must be kept together
			    move_immediately = false;
			}
			else if (only_lines_accepted_so_far && 
				 first instanceof FOLine && (index + 1) < context.orphans)
			    {
				//if we're at the start of the block, 
				//have only accepted fo:lines, and have less
				//than orphans accepted, keep with next
				move_immediately = false;
			    }
			else if (adaptor.getRemainingLinesAreNotEnoughForWidows(index))
			{
			    // Holding the child stops a page from ending right after it, when the adaptor
			    // reports that too few lines would remain for widows.
			    move_immediately = false;
			}
			else
			{
			    //check pending risk for any kwn within the current sub-trees.
			    int maxpending =
				adaptor.getPendingRowspanForCellsWhichHaveKeepTogether(
								       rc,             //RenderingContext
								       first,          //OWA
								       context.getMps()    //the available mps
								       );

			    // The larger requirement wins, so a longer pending span is never shortened; for
			    // example, current 1 and new 3 give 3, and the following rows are held.
			    if(maxpending > 0)
				unsatisfied_row_requirements = Math.max(unsatisfied_row_requirements,maxpending);

			    // Pending rowspans, this child's keep-with-next and the next child's
			    // keep-with-previous each hold the child; only when none applies is it committed.
			    if (unsatisfied_row_requirements > 0)
				move_immediately = false;
			    else if (first.getHasKeepWithNextWithinPageOrColumn())
				move_immediately = false;
			    else if (next_block != null && next_block.getKeepWithPrevStrength() != 0)
				move_immediately = false;
			    else
				move_immediately = true;
			}

			// An absolutely positioned child is out of the flow: a page ending after it reaches no further
			// than the previous end point, not down to its own bottom edge.
			int end_of_first = first.getIsAbsolutelyPositioned() ? (sub_solution == null ? 0 : sub_solution.cumulative_b_p_d)
				: first.getCumulativeOffsetFromRegionV(stack) + first.allocation_block_progression_dimension;

			if (move_immediately)
			{
				//if this is a block child, see if there are any page and column breaks
			    if (first instanceof BlockLevelNode)
			    {
				BlockLevelNode fob = (BlockLevelNode) first;
				// Looks for forced breaks inside the child's subtree; codes 1, 2 and 3 become the
				// terminating break, and any other value leaves it at 0.
				int breaking_type = PositionAndSplitHelper.containsChildrenWithPageOrColumnBreaks(rc, fob, at_top_of_page, at_top_of_col);
				if (breaking_type == 1)
				{
				    terminating_break_type = breaking_type;
				}
				else if (breaking_type == 2)
				{
				    terminating_break_type = breaking_type;
				}
				else if (breaking_type == 3)
				{
				    terminating_break_type = breaking_type;
				}
			    }

			    // With no nested break, the held chain and this child are committed together in
			    // one sub-solution.
			    if (terminating_break_type == 0)
				{
				    //Construct a sub solution for this, including any 
				    //keep with next blocks detected.

				    //increment the number of blocks whose constraints
				    //have been taken care of within the
				    //solutions
				    sub_solution = adaptor.getClassSpecificSolution();

				    //let the parent know how long this block will be.
				    sub_solution.cumulative_b_p_d = end_of_first;

				    // Records the committed children, then the held chain, then this child, so the
				    // accepted list follows child order up to index.
				    sub_solution.addFullyAcceptedBlocks(children, number_blocks_accepted);

				    sub_solution.addFullyAcceptedBlocks(keep_with_next_blocks, GenericList.size(keep_with_next_blocks));

				    // The counter is advanced before clear() because clear() empties the size read
				    // here.
				    number_blocks_accepted += keep_with_next_blocks.size();
				    keep_with_next_blocks.clear();

				    sub_solution.addFullyAcceptedBlock(first);
				    number_blocks_accepted += 1;

				    //add to root solution
				    sol.addChild(sub_solution);

				    //build up the keep with next/prev strength

				    //at the top of a non-leading column, carry the block's keep with next strength
				    boolean value_set = false;
				    // getAtTopOfPage() still reflects the state before this child, since it is
				    // cleared only after this branch; the held list was just cleared, so the empty
				    // test always passes here.
				    if (context.getAtTopOfPage() && GenericList.empty(keep_with_next_blocks) && nra != null && nra.getColumnNumber() > 0)
				    {
					sub_solution.keep_with_next_or_prev_strength = first.getKeepWithNextStrength();
					value_set = true;
				    }

				    // The held list is empty at this point, so the count is 0, or 1 if this child
				    // keeps with next or the next child keeps with previous within the column.
				    if (!value_set)
				    {
					//if any ready for keep with next, 
					//then this block should be kept with next
					sub_solution.keep_with_next_blocks_count = keep_with_next_blocks.size();

					//also count this block if it keeps with next, or if the
					//next block keeps with previous within the column
					if(first.getKeepWithNextOnPageOrColumn())
					    sub_solution.keep_with_next_blocks_count++;
					else if(next_block != null && next_block.getKeepWithPrevWithinColumn())
					    sub_solution.keep_with_next_blocks_count++;
				    }

				    height_of_preceeding_float = 0;
				}
			    else
			    {
				//the child contains a page or column break.
				//construct a sub-context and try and split it
				GetAreaContext childContext = new GetAreaContext(context);
				// The nested search gets the full available mps, not reduced by
				// accepted_row_heights.
				childContext.setMps(available);
				childContext.setAtTopOfPage(context,sol);
                                childContext.parent = block;
                
				// The child context gets its own widow/orphan values, with block set as its
				// parent.
				adaptor.populateWidowOrphanValues(childContext);

				// split_of_first lists the committed and held children, and getPartialSolutions
				// then adds sub-solutions that split first at its nested break.
				Solution split_of_first = adaptor.getClassSpecificSolution();

				split_of_first.addFullyAcceptedBlocks(children, number_blocks_accepted);

				split_of_first.addFullyAcceptedBlocks(keep_with_next_blocks, GenericList.size(keep_with_next_blocks));

				// A child that reaches this point must implement SupportsPartialSolutions, or the
				// cast throws ClassCastException.
				SupportsPartialSolutions supports_partial_solutions =
				    (SupportsPartialSolutions) first;

				supports_partial_solutions.getPartialSolutions(rc, stack, split_of_first, childContext);

				//not good if we couldn't find any solutions at all.
				if (split_of_first.getSubSolutionCount() > 0)
				    {
					// If no sub-solutions were found, nothing is added for this child; either way
					// the loop then stops, because terminating_break_type is non-zero.
					sol.addChild(split_of_first);
					//we no longer at the top of a page
					context.setAtTopOfPage(false).setAtTopOfColumn(false);
				    }
			    }
			}
			else //cant move immediately
			{
			    //hold it back to be kept with the next block
			    keep_with_next_blocks.push_back(first);

			    // A held child still records a possible end point after the held chain, carrying
			    // the keep strength and held-block count that weigh against ending here.
			    sub_solution = adaptor.getClassSpecificSolution(); 

			    //let the parent know how long this block will be.
			    sub_solution.cumulative_b_p_d = end_of_first;

			    // The count already includes first, because push_back ran above.
			    sub_solution.keep_with_next_blocks_count = keep_with_next_blocks.size();
			    sub_solution.addFullyAcceptedBlocks(children, number_blocks_accepted);
			    sub_solution.addFullyAcceptedBlocks(keep_with_next_blocks, GenericList.size(keep_with_next_blocks));
			    // One row of any pending span is used up by this child; with no pending span the
			    // value becomes -1.
			    sub_solution.unsatisfied_rowspan_requirement = unsatisfied_row_requirements - 1;

			    int kwn = first.getKeepWithNextStrength();
			    int kwp = 0;

			    if (next_block != null)
				kwp = next_block.getKeepWithPrevStrength();

			    // Takes the stronger of this child's keep-with-next and the next child's
			    // keep-with-previous; for example, 0 and 5 give 5.
			    sub_solution.keep_with_next_or_prev_strength = Math.max(kwn, kwp);

			    //Only try and apply keep-with-next to this sub-solution if we
			    //haven't yet accepted any of the fo:lines needed to widow-orphan protect the previous
			    //block AND accepting this fo:line solution would apply the orphans. 
			    //Otherwise, leave keep-with-next alone.
			    if (only_lines_accepted_so_far && first instanceof FOLine && index < context.orphans)
			    {
				//if widow-orphan control indicates that there are not enough
				//lines left behind us to fill the orphan window, we force a keep-with-next
				sub_solution.keep_with_next_or_prev_strength = Math.max(sub_solution.keep_with_next_or_prev_strength, 999999);
			    }
			    else if (adaptor.getRemainingLinesAreNotEnoughForWidows(index))
			    {
				// The same floor applies when the lines left after this point could not satisfy
				// widows.
				sub_solution.keep_with_next_or_prev_strength = Math.max(sub_solution.keep_with_next_or_prev_strength, 999999);
			    }

			    //add to root solution
			    sol.addChild(sub_solution);
			}

			//no longer at the top of the page or column
			context.setAtTopOfPage(false).setAtTopOfColumn(false);

			// Absolutely positioned children add no height to later fit tests.
			if (!first.getIsAbsolutelyPositioned())
			    {
				// Held and committed children both count, so later fit tests include the whole
				// held chain.
				accepted_row_heights += height;

				previous_row_header_cost = current_row_header_cost;
			    }

			// A break-after is applied only after the child has been committed or held, unlike a
			// break-before, which stops before the child.
			if (break_type_after != 0)
			{
			    terminating_break_type = break_type_after;
			    break;
			}

			if (terminating_break_type != 0)
			    break;

			// Each child processed uses up one row of a pending rowspan.
			if (unsatisfied_row_requirements > 0)
			    --unsatisfied_row_requirements;

			//orphans only apply while nothing but fo:lines has been accepted
			if (only_lines_accepted_so_far && !(first instanceof FOLine))
			    only_lines_accepted_so_far = false; 
        }

	//We potentially have two cases to handle
	//Case 1 where we've repeatedly failed to accept 
	//any children and the next child cannot be accepted
	//Case 2 is where we ran out of space (we have 
	//partially built the block but still have children.
	FOTableBody body = null;
	// Looked up from the first table row checked and reused afterwards.
	FOTable table = null;

	// On a forced break the remaining child is never split; the method returns here.
	if (terminating_break_type != 0)
	{
	    //If we've accepted a keep with next chain we won't have a
	    //solution at this point. If we get a forced break and there
	    //isn't enough room, we have a populated sol, so set the
	    //terminating break type on its last sub-solution
	    if(sol!= null && sol.getSubSolutionCount() > 0)
		{
		    // The last sub-solution is the end point closest to the break, so it carries the break
		    // code.
		    Solution last = (Solution) sol.getSubSolutions().last();
		    last.terminating_break_type = terminating_break_type;
		    // A forced break wins over keeps, so ending here breaks no keep.
		    last.keep_with_next_or_prev_strength = 0;
		    last.keep_with_next_blocks_count = 0;
		}
	    
	    return;
	}
	else if (children.size() > number_blocks_accepted + keep_with_next_blocks.size()) 
	{
		//we stopped because we ran out of mps, pages or columns
		//ie this is case 2
	    SupportsPartialSolutions partial_solution_interface = null;

	    // The held chain sits before this index, so it goes into split_of_first along with the
	    // committed children.
	    int index = number_blocks_accepted + keep_with_next_blocks.size();

	    first = (BlockOrInlineLevelNode)(children.getAt(index));

	    // The adaptor can refuse the split by the child's type, or by row conditions such as the
	    // counts and space passed in.
	    if (!adaptor.getTypeCannotBeSplit(first)
			&& adaptor.shouldTryAndSplitRow(rc, number_blocks_accepted,  keep_with_next_blocks.size(), available, context))		   
	    {
		if (!(first instanceof SupportsPartialSolutions))
		{
		    // Only logs the problem; nothing is added to sol for this child.
		    Logger.getLogger().info(first.getClass().getName() + " does not support SupportsPartialSolutions");
		}
		else
		{
		    partial_solution_interface = (SupportsPartialSolutions) first;

		    GetAreaContext child_context = new GetAreaContext(context);

		    // The child gets only the space left after accepted heights; for example, 1000 minus
		    // 700 leaves 300, and a table row also loses its header cost.
		    child_context.setMps(available - accepted_row_heights);

		    if(first instanceof FOTableRow)
		        {
		            child_context.reduceMpsBy(first.getAdditionalCostIfLastElementOnPage(head_is_leading_part));
		        }
			
                        child_context.setAtTopOfPage(context,sol);
                        child_context.parent = block;
                        adaptor.populateWidowOrphanValues(child_context);

		    Solution split_of_first = adaptor.getClassSpecificSolution();

		    split_of_first.addFullyAcceptedBlocks(children, number_blocks_accepted);

		    split_of_first.addFullyAcceptedBlocks(keep_with_next_blocks, GenericList.size(keep_with_next_blocks));

		    // If any child precedes the split child on this page, the split child is not at the
		    // top.
		    if(number_blocks_accepted + GenericList.size(keep_with_next_blocks) > 0)
		        child_context.setAtTopOfPage(false);

		    partial_solution_interface.getPartialSolutions(rc, stack, split_of_first, child_context);

		    //not good if we couldn't find any solutions at all
		    if (split_of_first.getSubSolutionCount() > 0)
		    {
			//scan the solutions and identify if the header or footer will expand. If either expand,
			//bail on the solution.
			boolean header_has_expanded = false;

			//See if the headers are going to expand
			if(!headers_are_fixed && !always_uses_split_code)
			{
			    if(first instanceof FOTableRow)
			    {
			        FOTableRow row = (FOTableRow)first;
				

                                // Only the objects split by the first sub-solution are examined.
                                GenericList split_objects = getListOfSplitObjectsFromSolution((Solution)split_of_first.getSubSolutions().first());

				GenericMap parts_to_restore = null;
				
				if(!GenericList.empty(split_objects))
				{
					//Now iterate over the list of split objects and save the part
					//set to 'both'. We then calculate what the height, of header/footer rows for
					//the split block is going to be and reset the part fields on the split objects
					//and the objects themselves
					parts_to_restore = new GenericMap();
				    
				    	// Saves each split object's current part in parts_to_restore and sets it
				    	// to 3; the loop below puts the saved values back.
				    	Iterator owaitr = split_objects.iterator();
			
					while(owaitr.hasNext())
					{
						ObjectWithAttributes owa = (ObjectWithAttributes)owaitr.next();
						parts_to_restore.setObjectInt(owa, owa.getPart());
						owa.setPart(3);
					}
				}

				//If we have taken on split row, the headers look like they should be the same size. if not,
				//abandon the partial solution
				if(body == null)
				    body = row.getContainingTableBody();

				// body is taken from the row, so the row must belong to a table body.
				if(table ==null)
				    table = body.getContainingTable();

				//compare the header/footer heights before and after this row
				int old_header_height = 0, old_footer_height = 0;

				// With index 0, the old heights stay 0, so any header or footer height on the row
				// counts as expansion.
				if(index > 0)
				{
					// The previous child must also be an FOTableRow for this cast.
					FOTableRow prior = (FOTableRow)children.getAt(index-1);
					old_header_height = prior.getPrevailingHeaderHeight();
					old_footer_height = prior.getPrevailingFooterHeight();
				}

				int new_header_height = row.getPrevailingHeaderHeight();
				int new_footer_height = row.getPrevailingFooterHeight();
				
				// Example: prior heights of 40 and 20 total 60, while new heights of 50 and 20
				// total 70, so the split is dropped.
				if((new_footer_height + new_header_height) > (old_header_height+old_footer_height))
				    header_has_expanded = true;

				if(!GenericMap.empty(parts_to_restore))
				{
					// Puts back every part value saved above, object by object.
					for(Iterator entryitr = parts_to_restore.keySet().iterator(); entryitr.hasNext();)
					{
						ibex4.utils.DictionaryEntry entry = new ibex4.utils.DictionaryEntry();
						entry.Key = entryitr.next();
						entry.Value = parts_to_restore.get(entry.Key);
						ObjectWithAttributes owa = (ObjectWithAttributes)(entry.Key);
						int flag = parts_to_restore.getInt(owa);
						owa.setPart(flag);
					}
				}
			    }
			}
			
			// The split is added unless a table row's header and footer grew; fixed headers,
			// always_uses_split_code and non-row children skip the check.
			if(!header_has_expanded)
			{
	     	           sol.addChild(split_of_first);
			    //we no longer at the top of a page
			    context.setAtTopOfPage(false);
			}
		    }
		}			
	    }
	}
    }

    /**
     * Part 1 marks a head cut from a block that was already split, and part 2 one cut from an
     * unsplit block.
     */
    private static void setLeadingTrailingFlagsOnHead(ObjectWithAttributes block,
            ObjectWithAttributes head)
    {
        if (block.getHasBeenSplit())
            head.setPart(1);
        else
            head.setPart(2);
    }

    /**
     * Carries out a chosen vertical solution. It builds a head of block's class and moves into it
     * as many leading children as best records as fully accepted. It then splits the next child
     * with best's first sub-solution and appends that piece. Moved children are removed from the
     * adaptor's list, so block keeps only what follows. Returns the head.
     */
    public BlockLevelNode splitForVerticalLayout(RenderingContext rc, AreaStack stack,
            FORegion region, Solution best, SolutionHelperAdaptor adaptor,
            GenericList regionUnpositionedBlocks)
    {
		ObjectWithAttributes block = adaptor.getBlock();

		//need to create and init a head
		BlockLevelNode head = adaptor.createObjectOfSameClass(rc);
		head.initialiseHead(block);

		setLeadingTrailingFlagsOnHead(block, head);

		//move all fully accepted children
		for (int i = 0; !adaptor.empty() && i < best.fully_accepted_blocks_collection.size(); i++)
		    {
			// Takes children from the front, one for each fully accepted block, and stops early if
			// the adaptor runs out.
			ObjectWithAttributes child = adaptor.remove_first();
			adaptor.addChildElementToHeadElement(head, child);
			child.setParent(head);
			// When the adaptor asks for it, moved children are also removed from the region's
			// unpositioned-block list.
			if (adaptor.updateUnpositionedBlockList())
			    regionUnpositionedBlocks.remove(child);
		    }

		boolean did_split_the_last_row = false;

		//if we have a solution descend and split the child
		if (best.getSubSolutionCount() > 0)
		{
		    GenericList subs = best.getSubSolutions();

		    //only the first sub-solution is used
		    Solution subSolution =
			(Solution) subs.first();

		    //split the first remaining child and add its head
		    ObjectWithAttributes first = adaptor.first();
		    // A first child that is not a BlockLevelNode is not split, and did_split_the_last_row
		    // stays false.
		    if (first instanceof BlockLevelNode)
		    {
			BlockLevelNode child1 = (BlockLevelNode) first;
			BlockLevelNode startOfFirst = child1.split(rc, stack, region, subSolution, regionUnpositionedBlocks);

			// A null start means the child placed nothing on this page, so the head gets no
			// partial child.
			if (startOfFirst != null)
			{
			    adaptor.addChildElementToHeadElement(head, startOfFirst);
			    did_split_the_last_row = true;
			}
		    }
		}

		// The post-split steps run in order: footnotes into the head, then float removal, then
		// adaptor-specific work that is told whether the last row was split.
		if(head != null)
		{
		    //move any fo:footnotes into the head
		    adaptor.moveFootnotes(head);
		    
		    //remove floats after the split
		    adaptor.postSplitFloatRemoval(rc, stack, region, head);
		    
		    //adaptor specific post split work
		    adaptor.postSplitProcessing(rc, stack, region, head, did_split_the_last_row);
		}
    
	return head;
    }

    /**
     * Builds one solution, rowSplitSol, with a sub-solution for each side-by-side child. Children
     * that fit and hold no nested break are accepted whole; the rest add their own partial
     * solutions. Nothing reaches sol if the adaptor says the elements cannot all be split, or if a
     * child's split leaves rowSplitSol with no sub-solutions.
     */
    public void createPartialSolutionsForHorizontalLayout(RenderingContext rc,
            AreaStack stack, Solution sol, GetAreaContext context,
            SolutionHelperAdaptor adaptor)
    {
        ObjectWithAttributes block = adaptor.getBlock();

        adaptor.preprocess();

        if (adaptor.empty())
            return;

        if (!adaptor.getAllElementsCanBeSplit(rc, context))
            return;

        //the mps left for the block itself
        int available = context.getMps();

        // All children share this one context with the full available mps, since they sit side by
        // side and do not stack.
        GetAreaContext childContext = new GetAreaContext(context);
        childContext.setMps(available); 
        childContext.setAtTopOfPage(context,sol);
     
        //Construct a solution to hold the split of this block
        Solution rowSplitSol = adaptor.getClassSpecificSolution();

        // Iterates block itself, so block must implement IEnumerable and yield only BlockLevelNode
        // children.
        for (Iterator horizontal_childitr = ((IEnumerable) block)
														.iterator(); horizontal_childitr.hasNext();)
        {
            BlockLevelNode horizontal_child =
			    (BlockLevelNode) horizontal_childitr
			    .next();
            int cellHeight =
				horizontal_child.allocation_block_progression_dimension;
            
            // Example: a cell of 300 with 500 mps left is accepted whole, provided it holds no
            // page or column break.
            if (cellHeight <= childContext.getMps())
            {
				//Check for page breaks. 
            	boolean at_top_of_page = context.getAtTopOfPage();
            	boolean at_top_of_col = context.getAtTopOfColumn();
				int brk = PositionAndSplitHelper.containsChildrenWithPageOrColumnBreaks(rc, horizontal_child, at_top_of_page, at_top_of_col);
				if (brk == 0)
				{
				    //create a simple solution with just this block
				    Solution across = adaptor.getClassSpecificSolutionForChild(horizontal_child);

				    //let the parent know how long this block will be.
				    across.cumulative_b_p_d =
					horizontal_child.getCumulativeOffsetFromRegionV(stack) + cellHeight;

				    // Whole-cell solutions are flagged accept_entire_element, which the
				    // split-object scan below skips.
				    across.accept_entire_element = true;			
				    across.addFullyAcceptedBlock(horizontal_child);
				    rowSplitSol.addChild(across);

				    //this cell can be entirely accepted. No further work required
				}
				else
				{
				    //create a solution for this block
				    horizontal_child.getPartialSolutions(rc, stack, rowSplitSol, childContext);
				    // The count covers every child so far, so this returns only while rowSplitSol
				    // is still empty.
				    if(rowSplitSol.getSubSolutionCount() == 0)
					return;
				}
            }
	    else
	    {
		horizontal_child.getPartialSolutions(rc, stack, rowSplitSol, childContext);
		if(rowSplitSol.getSubSolutionCount() == 0)
		    return;
	    }
        }
	
        //Add if any partial solutions work out. 
        sol.addChild(rowSplitSol);    
    }

    /**
     * Carries out a chosen horizontal solution: builds a head of block's class, then splits each
     * child that has its own sub-solution in best and adds the resulting piece to the head.
     * Children without a sub-solution add nothing to the head.
     */
    public BlockLevelNode splitForHorizontalLayout(RenderingContext rc, AreaStack stack,
            FORegion region, Solution best, SolutionHelperAdaptor adaptor,
            GenericList regionUnpositionedBlocks)
    {
        ObjectWithAttributes block = adaptor.getBlock();

        //1. construct the head
        BlockLevelNode head = adaptor.createObjectOfSameClass(rc);
        head.initialiseHead(block);

        setLeadingTrailingFlagsOnHead(block, head);

        GenericList children = adaptor.getChildElementsRO();

        //split each child that has a sub-solution and add its head
        boolean didSplitLastRow = false;
        if (best.getSubSolutionCount() > 0)
        {
            for (int i = 0; i < children.size(); i++)
            {
                BlockLevelNode child = (BlockLevelNode) children.getAt(i);
                // getSubsolutionFor pairs a child with its sub-solution; null means no part of
                // this child is placed on this page.
                Solution sub = best.getSubsolutionFor(child);
                if (sub != null)
                {
                    ObjectWithAttributes cellhead = child.split(rc, stack, region, sub, regionUnpositionedBlocks);
                    adaptor.addChildElementToHeadElement(head, cellhead);
                }
            }
        }

        if (head != null)
        {
            //move any fo:footnotes into the head
            adaptor.moveFootnotes(head);
            adaptor.postSplitProcessing(rc, stack, region, head, didSplitLastRow);
        }
    
	return head;
    }

    /**
     * Collects the objects being split in a solution tree, depth-first, with each parent before
     * its children.
     */
    private GenericList getListOfSplitObjectsFromSolution(Solution sol)
    {
	GenericList list = new GenericList();
	getListOfSplitObjectsFromSolution(sol, list);
	return list;
    }

    private void getListOfSplitObjectsFromSolution(Solution sol, GenericList list)
    {
	// Solutions that accept nothing or the whole element split nothing, so neither they nor their
	// sub-solutions are searched.
	if(sol.accept_nothing)
	    return;

	if(sol.accept_entire_element)
	    return;
	
	Object  splitee = sol.getBlockBeingSplit();
	
	// A null splitee also stops the descent, even when sub-solutions exist.
	if(null != splitee)
	{
	    //If the sub-solution got populated with children indicating a split or it
	    //holds a list of blocks, we have a genuine splitee
	    if(sol.getSubSolutionCount() > 0 || !GenericList.empty(sol.fully_accepted_blocks_collection))
	    {	    	
	    	// Example: a row solution with cell sub-solutions lists the row first, then each cell
	    	// whose own solution has children or accepted blocks.
	    	list.push_back(splitee);
	    }

	    GenericList sibs = sol.getSubSolutions();
	    if(!GenericList.empty(sibs))
	    {
		for(Iterator sitr = sibs.iterator(); sitr.hasNext();)
		{
		    Solution s = (Solution)(sitr.next());

		    getListOfSplitObjectsFromSolution(s,list);
		}		
	    }
	}
    }
}
