/*
 * Builds the span (SRA) and normal flow (NRA) reference areas under a region's main reference
 * area, then fills them with blocks and decides where the content is cut. step1_format places
 * blocks into the stack's current NRA until one overflows. createSolutionSet, and
 * step2_generateSolutions above it, turn that NRA into a set of candidate break solutions.
 * chooseBestSolutionInTree picks and trims one of them, and splitAtBestSolution cuts the NRA at
 * that point, sending unaccepted blocks to an overflow list. Every method reads the current
 * region, sub-region, SRA and NRA from the AreaStack, so the stack must already hold the areas a
 * method uses. The only state kept between calls is the column-break flag and the evaluator.
 */
package ibex4.formatters;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.interfaces.IFloatAnchor;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.layout.LayoutManager;
import ibex4.layout.NormalFlowReferenceAreaSplittingSolution;
import ibex4.layout.PositionAndSplitHelper;
import ibex4.layout.Solution;
import ibex4.layout.SolutionEvaluator;
import ibex4.layout.SolutionFixer;
import ibex4.layout.SolutionSet;
import ibex4.layout.Spacing;
import ibex4.layout.SpanReferenceAreaSplittingSolution;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.regions.FORegionBody;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.regions.SpanReferenceArea_All;
import ibex4.regions.SpanReferenceArea_None;
import ibex4.regions.SubRegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.Visibility;
import ibex4.visitors.ColumnOrPageBreakFindingVisitor;
import ibex4.visitors.FloatAnchorCollectorVisitor;
import ibex4.visitors.GetFootnoteAnchorsNumbersInRegionVisitor;

import java.util.Iterator;

/**
   Handles low-level stuff like creating areas in the result trees from the working regions/areas.

   Most of its methods operate on the BlockLevelNode objects in the formatting objects tree,
   positioning them into span and normal flow reference areas and building the solutions
   used to decide where content is split.
 */

public class FormatHelper
{
    /**
     * Overwritten by getContainsChildrenWithPageOrColumnBreaks on every call. createSolutionSet
     * reads it right after that call to choose between result 5 and 2, so it reflects only the
     * most recent scan.
     */
    private boolean _last_break_found_is_column_break;
    /**
     * One evaluator per helper, shared by chooseBestSolutionInTree and trim.
     */
    private SolutionEvaluator _solution_evaluator;

    public FormatHelper()
    {
        _solution_evaluator = new SolutionEvaluator();
    }
     
    /**
     * Puts the span area at the top-start corner of the main reference area with zero
     * block-progression size, so it starts empty and grows only when its size is recalculated.
     * Both its allocation and content inline sizes copy the main reference area's full width.
     */
    private void setSRAPositionFromMRA(SpanReferenceArea sra, SubRegion main_reference_area)
    {
        sra.allocation_offset_before_edge   = 0;
        sra.allocation_offset_start_edge     = 0;
        sra.allocation_block_progression_dimension = 0;
        sra.allocation_inline_progression_dimension = main_reference_area.allocation_inline_progression_dimension;
        sra.content_offset_before_edge = 0;
        sra.content_offset_start_edge  = 0;
        sra.content_block_progression_dimension = 0;
        sra.content_inline_progression_dimension = main_reference_area.content_inline_progression_dimension;
        
    } // setSRAPositionFromMRA

    /**
     * Creates a SpanReferenceArea_All as a child of the stack's sub-region and copies area fields
     * and colours from it. It zeroes the position through setSRAPositionFromMRA and appends the
     * area as that sub-region's last child.
     */
    public SpanReferenceArea createSRA_All( RenderingContext rc, AreaStack stack )
    {
        FORegion region  = stack.getRegion();
        SubRegion main_reference_area = stack.getSubRegion();
                   
        SpanReferenceArea sra = new SpanReferenceArea_All(rc);
        sra.setAreaFieldsAndColorsFrom(main_reference_area, true, false).setParent(main_reference_area);

        sra.transform_basis = 0;
        setSRAPositionFromMRA(sra, main_reference_area);
        
        main_reference_area.push_back(sra);

        return sra;
    } // createSRA_All

    /**
     * Follows the same steps as createSRA_All but creates a SpanReferenceArea_None and returns it
     * under that narrower type.
     */
    public SpanReferenceArea_None createSRA_None( RenderingContext rc,
                                                  AreaStack stack)
    {
        FORegion region  = stack.getRegion();
        SubRegion main_reference_area = stack.getSubRegion();
       
       
        SpanReferenceArea_None sra = new SpanReferenceArea_None(rc);
        sra.setAreaFieldsAndColorsFrom(main_reference_area, true, false).setParent(main_reference_area);

        sra.transform_basis = 0;
        setSRAPositionFromMRA(sra, main_reference_area);

        main_reference_area.push_back(sra);

        return sra;

    } // createSRA_None

    /**
       Creates a NormalFlowReferenceArea without space.
       The bpd and ipd dimensions and any color fields are initialized from the parent SpanReferenceArea.
     */
    public NormalFlowReferenceArea createNRA(RenderingContext rc,
                                             AreaStack stack,
                                             int colno)
    {
        SpanReferenceArea sra = stack.getSpanReferenceArea();

        NormalFlowReferenceArea nra = new NormalFlowReferenceArea(rc);
        nra.setAreaFieldsAndColorsFrom(sra, true, false).setParent(sra);

        nra.transform_basis = 0;
        
        // The NRA starts at offset zero inside its SRA, with zero block-progression size, the
        // SRA's full inline width and rotation forced to zero.
        nra.allocation_offset_before_edge   = 0;
        nra.allocation_offset_start_edge     = 0;
        nra.allocation_block_progression_dimension = 0;
        nra.allocation_inline_progression_dimension = sra.allocation_inline_progression_dimension;
        nra.content_rotation_ccw_degrees=0;
        nra.content_offset_before_edge = 0;
        nra.content_offset_start_edge  = 0;
        nra.content_block_progression_dimension = 0;
        nra.content_inline_progression_dimension = sra.content_inline_progression_dimension;

        // The flow's attributes are added only when the rendering context has a current flow or
        // static content. Without one, the NRA keeps only what it copied from the SRA.
        AbstractFlowOrStaticContent flow = rc.getCurrentFlowOrStaticContent();

        if(flow != null)
            nra.appendAttributesFrom(flow);

        // The column number is recorded before the NRA becomes the SRA's last child.
        nra.setColumnNumber(colno);

        sra.push_back(nra);
        return nra;
    }

    /**
     * A visitor walks the region's main reference area and fills a new list with the ids of
     * footnotes whose anchors were placed there. The list is empty when there are none.
     */
    public GenericList getListOfFoonoteIdsWithAnchorsPlacedInRegion(FORegion real_region)
    {
        GenericList anchors_in_region = new GenericList();

        IVisitor vis2 = new GetFootnoteAnchorsNumbersInRegionVisitor(anchors_in_region);

        real_region.getMainReferenceArea().accept(vis2);

        return anchors_in_region;
    }

    public void increaseScoreOfSolutionWithFootnotes(Attempt attempt,
                                                     FORegion region,
                                                     GenericList footnotesIdsOnPage,
                                                     int nFootnotes,
                                                     FootnoteReferenceArea formattedFootnotesArea,
                                                     int master_region_height)
    {
        // Delegates to the static evaluator method; master_region_height moves from last to second
        // place in this call.
        SolutionEvaluator.increaseScoreOfSolutionWithFootnotes(attempt,
                                                               master_region_height,
                                                               region,
                                                               footnotesIdsOnPage,
                                                               nFootnotes,
                                                               formattedFootnotesArea);
    }
   
    public boolean layoutFootnotesIfAny(RenderingContext rc, AreaStack stack, GenericList pendingFootnotesGoHere, int min_y_for_anchors)
    {
        FORegion region = stack.getRegion();

        // When no footnote is unpositioned, nothing is moved or laid out and the method returns
        // false.
        if(region.hasUnpositionedFootnotes())
        {
            // Moving footnotes whose anchors are not on this or a prior page happens before the
            // layout call, so those footnotes go to the pending list instead of this region.
            region.moveFootnotesToPendingIfAnchorNotOnThisOrPriorPage(pendingFootnotesGoHere);
            region.layoutFootnotes(rc,null,stack);
        }
                   
        // Checked again after layout: true means some footnotes still could not be placed.
        return region.hasUnpositionedFootnotes();
    }

    public Solution chooseBestSolutionInTree(RenderingContext rc, int real_region_b_p_d, FORegion working_region, SolutionSet sol_set, FormattingResult result_of_layout)
    {
        boolean allowConstraintViolation = true;
        // The evaluator is always called with constraint violation allowed.
        Solution best = _solution_evaluator.chooseBest(rc, real_region_b_p_d, working_region, sol_set, allowConstraintViolation);

        // trim returns at once on null, so a null best is returned unchanged.
        trim(best);
        SolutionFixer fixer = new SolutionFixer();
       
        return best;
        
    } // chooseBestSolutionInTree
   
    public void positionSRA(RenderingContext rc, AreaStack stack, SpanReferenceArea sra)
    {
        FORegion region = stack.getRegion();
        SubRegion mra = stack.getSubRegion();

        // The SRA is positioned at the main reference area's cumulative block-progression
        // dimension so far, which is the offset passed to positionChildBlock.
        int cumulativeSRAProgressionDimension = mra.cumulative_block_progression_dimension;

        LayoutManager.positionChildBlock(rc,stack,sra,cumulativeSRAProgressionDimension);
                 

    } // positionSRA

    public FormattingResult step1_format(RenderingContext rc,
                                         AreaStack stack,
                                         GenericList blocks,
                                         int availableInBlockProgressionDimension,
                                         Spacing spacing,
                                         int sra_number)
    {
        // The result starts with both flags false. no_content is set for an empty list, and
        // overflow is set by the first block that does not fit.
        FormattingResult formatting_result = new FormattingResult();
       
        if(GenericList.empty(blocks))
        {
            formatting_result.no_content = true;
        }

        FORegion          region  = stack.getRegion();
        SubRegion mra     = stack.getSubRegion();
        SpanReferenceArea sra     = stack.getSpanReferenceArea();
        NormalFlowReferenceArea nra     = stack.getNormalFlowReferenceArea();

       
        // position indexes blocks. The cumulative counter is the block-progression size used so
        // far within the SRA by this call; it always starts at zero and is also the offset given
        // to each block.
        int position = 0;
        int cumulative_block_progression_dimension_within_SRA = 0;
        //Previous CHILD block

        BlockLevelNode prev = null;
        boolean consider_sra_above = false;
                       
        if(consider_sra_above)
            if(region.getColumnCount() > 1)
            { //this whole thing here just finds in the preceeding NRA the most likely candidate for the most recent child block
                SpanReferenceArea sra_preceeding = mra.getSpanReferenceAreaBeforeThisOne(sra);
                   
                if(sra_preceeding != null)
                {
                    GenericList nfras = sra_preceeding.getChildren();
                       
                    if(GenericList.empty(nfras))
                        nfras = null;
                       
                    if(nfras != null)
                    {
                        NormalFlowReferenceArea nra_preceding = null;
                         
                        if(sra_preceeding instanceof SpanReferenceArea_All)
                        {
                            nra_preceding = (NormalFlowReferenceArea)sra_preceeding.getLastChild();
     
                        }
                        else
                        {
                            Iterator nfra_precedingitr = nfras.iterator();
         
                            while(nfra_precedingitr.hasNext())
                            {
                                NormalFlowReferenceArea nfra_preceding = (NormalFlowReferenceArea)nfra_precedingitr.next();
             
                                if(nfra_preceding.getColumnNumber() == nra.getColumnNumber())
                                    nra_preceding = (NormalFlowReferenceArea)sra_preceeding.getLastChild();
                              
                            } //loop
   

                        } //else
                                  
                        if(nra_preceding != null)
                        {
                            Object last_child = nra_preceding.getLastChild();
                          
                            if(last_child instanceof BlockLevelNode)
                                prev = (BlockLevelNode)last_child;

                        }
                                                  
                                             
                    } //non-empty NRAs
                       
                    if(prev != null)
                    { //Consider the preceeding SRA (important if this SRA and the preceeding one have different column counts or column widths etc)
                        spacing.updateSpaceAfterCurrentBlock(prev);
                          
                        if(sra_preceeding != null && !sra_preceeding.getIsSameSpanTypeAs(sra))
                        {
                            if(!spacing.requestedSpaceAfterRetain && !spacing.requestedSpaceAfterForced)
                            {
                            }
                          
                        }
                       
                    }
                   
                }
            } //if multi-column

        // The loop ends when every block has been handled or right after the block that set
        // overflow, so later blocks are never examined or added to the NRA. prev stays null until
        // the first block is placed in normal flow.
        while(!formatting_result.overflow && position < blocks.size())
        {
            BlockLevelNode block   = (BlockLevelNode)blocks.getAt(position);
            // Traits are computed first, then both spaces are zeroed so values left from an
            // earlier pass cannot leak into this one.
            block.calcTraits();

            //Reset temp space computations for this element
            block.space_after = 0;
            block.space_before = 0;

            // The block joins the NRA before its fit is known, so the NRA's last block may be one
            // that did not fit.
            nra.push_back(block);

            boolean positioned_by_user = block.getIsAbsolutelyPositioned();
            int limit = block.getBlockProgressionDimensionLimit();
            boolean discard = block.getDiscardOverflow(rc);

            if(positioned_by_user)
            {
                // An absolutely positioned block is placed at the current offset with a fresh
                // Spacing, and its own size is recalculated from its contents. It neither advances
                // the cumulative counter nor becomes prev, so it takes no room in the flow and
                // does not affect the next block's spacing.
                LayoutManager.positionChildBlock(rc,stack,block,cumulative_block_progression_dimension_within_SRA);
                block.positionChildBlocks(rc,stack,limit,discard,new Spacing(true));
                //add its contents height
                block.recalcOwnBPD(rc); 
            }
            else
                                 
                if(!formatting_result.overflow)
                {
                    // Resolves the space between prev and this block. The flag is true only while
                    // no normal-flow block has been placed yet.
                    spacing.update(prev,block,prev == null);
                                 
                    block.space_before = spacing.getResolvedSpace();

                    LayoutManager.positionChildBlock(rc,stack,block,cumulative_block_progression_dimension_within_SRA);

                    // Children are positioned with a Spacing spawned from this block. The space
                    // after their last child is then folded back into this Spacing before the next
                    // sibling is resolved.
                    Spacing spacing_child = spacing.spawnChild(block);

                                 
                    block.positionChildBlocks(rc,stack,limit,discard,spacing_child);		

                    spacing.absorbSpaceAfterFromLastChild(rc,spacing_child,block);

                    //The last block keeps its space after if it is to be retained
                    if(position + 1 == blocks.size())
                    {
                        // Only the last block can keep a space after. It gets a non-zero value
                        // only when the specified value read here equals "retain"; otherwise it
                        // stays at the zero set above.
                        String retain = block.get(Ids.SPACE_AFTER).get(284).getSpecifiedWithUnits();
	                 
                        if(new String("retain").equals(retain))
                            block.space_after = block.get(Ids.SPACE_AFTER).get(283).getMps(block);
                                         
                    }
                                 
                    // Read after the children were positioned, so it includes their contribution.
                    int blockProgressionDimensionOfBlock = block.allocation_block_progression_dimension;

                    // Example: with 1000 available and 600 used, remainingSpace is 400.
                    int remainingSpace = availableInBlockProgressionDimension - cumulative_block_progression_dimension_within_SRA;

					if(block.space_before > remainingSpace)
					{
						// When space before alone exceeds what remains, the block is not counted
						// and the loop stops.
						formatting_result.overflow = true;
					}
                    else 
                    if(block.space_before + blockProgressionDimensionOfBlock <= remainingSpace) 
                    {
                        if(!block.getIsAbsolutelyPositioned() ) 
                        {
                            // Example with 400 remaining: space before 50 and size 300 need 350,
                            // so the block fits and the counter goes from 600 to 950. Space after
                            // is not added here.
                            cumulative_block_progression_dimension_within_SRA += block.space_before;
                            cumulative_block_progression_dimension_within_SRA += blockProgressionDimensionOfBlock;

                            //The progression dimension does not include the space after.
                            prev = block;
	                         
                        }
	                    
                    }
                    else
                    {
                        // Reached when the block does not fit. In a limited region with visible
                        // overflow, the block is counted anyway and the counter may exceed the
                        // available size. No overflow is set and the loop continues; a warning is
                        // logged only if visibility was not set explicitly and overflow logging is
                        // on. With hidden overflow, a warning is logged and the loop stops.
                        if(region.getIsLimited()) 
                        {
                            Visibility vis = region.getVisibility(rc);
                            if(vis.visible)
                            {
                                cumulative_block_progression_dimension_within_SRA += block.space_before;
                                cumulative_block_progression_dimension_within_SRA += block.allocation_block_progression_dimension;

                                prev = block;
	                            
                                if(!vis.setExplicitly)
                                {
                                    if(rc.Settings.LogContentOverflow)
                                        Logger.getLogger().warning("content overflow in region '"+region.getName()+"', content will be visible, set overflow='hidden' on region to discard content");
                                }
                                
                            }
                            else
                            {
                                if(rc.Settings.LogContentOverflow)
                                    Logger.getLogger().warning("content overflow in region '"+region.getName()+"', content will be discarded, set overflow='visible' on region to retain content");
                                
                                formatting_result.overflow = true;
                            }
                        }
                        else 
                        {
                            // In a region that is not limited, a block that does not fit is never
                            // counted and ends the loop.
                            formatting_result.overflow = true;
	                         
                        }
                        
                    }
		 
                 
                } //if overflow
       

            position++;

        } //loop

            
        // The NRA is resized before its parent SRA, so the SRA is resized after its child has
        // been.
        if(nra !=null) 
        	nra.recalcOwnBPD(rc);   

        if(sra != null)
        	sra.recalcOwnBPD(rc);

        return formatting_result;

    } // step1_format
    
    //Very simple - scans its children for a page or column break.
    //It also sets _last_break_found_is_column_break.
    public boolean getContainsChildrenWithPageOrColumnBreaks(ObjectWithAttributes block, boolean at_top_of_page)
    {
        // The visitor is told whether the scan starts at the top of a page. A block that is not
        // IVisitable is never visited, so both results then come from an untouched visitor.
        ColumnOrPageBreakFindingVisitor vis = new ColumnOrPageBreakFindingVisitor(at_top_of_page);
        if(block instanceof IVisitable)
            ((IVisitable)block).accept(vis); 
       
        _last_break_found_is_column_break = vis.getBreakIsColumnBreak();
           
        return vis.getFoundPageBreak();
    } // getContainsChildrenWithPageOrColumnBreaks

    //Returns 0 if the block fits, 1 if it does not fit, 2 if a page break was found and 5 if a column break was found.
    public int createSolutionSet(RenderingContext rc,AreaStack stack, int available_b_p_d, SolutionSet sol_set, boolean at_top_of_page, boolean at_top_of_column)
    {
        FORegion region = stack.getRegion();
        SpanReferenceArea         sra    = stack.getSpanReferenceArea();
        NormalFlowReferenceArea         nra    = stack.getNormalFlowReferenceArea();

        int result = 0;

        // Clearing first means the set holds only solutions built by this call.
        sol_set.clear();
    
        //The solution which accepts nothing is always offered
        Solution empty = new NormalFlowReferenceAreaSplittingSolution(nra);
  
        // The accept-nothing solution ends where the NRA begins: the NRA's vertical offset from
        // the region.
        empty.cumulative_b_p_d = nra.getCumulativeOffsetFromRegionV(stack);
        empty.accept_nothing = true;

        sol_set.push_back(empty);
                          
        // The NRA's content size is the size tested for fit here and added to the offset for the
        // accept-everything solution.
        int block_progression_dimension_of_nra = nra.content_block_progression_dimension; 
 
        // Tested first: if the NRA's space before cannot fit, the result is 1 and the set holds
        // only the empty solution.
        if(PositionAndSplitHelper.spaceBeforeDoesNotFit(nra.space_before,available_b_p_d))
        {
            result = 1;
        }
        else
            if (!region.getIsLimited()  &&  !PositionAndSplitHelper.blockFits(rc,region,block_progression_dimension_of_nra,nra.space_before,available_b_p_d))
            {
                // Reached only for a region that is not limited and an NRA that does not fit. If
                // blockCrossesEndOfRegion is false, the result stays 0 with only the empty
                // solution. A limited region never enters this branch and goes to the break scan
                // even when the NRA does not fit.
                if (PositionAndSplitHelper.blockCrossesEndOfRegion())
                { //split 
                    // Partial solutions are gathered under a span splitting wrapper. Only its
                    // sub-solutions are copied into the set; the wrapper itself is never added.
                    Solution sra_solution = new SpanReferenceAreaSplittingSolution(sra);

                    GetAreaContext gac = new GetAreaContext(available_b_p_d,at_top_of_page,at_top_of_column); 
                    nra.getPartialSolutions(rc,stack,sra_solution,gac);

                    if(sra_solution.getSubSolutionCount()>0)        
                        sol_set.add_range(sra_solution.getSubSolutions());

                    result = 1;
       

                }
                
            } //overflow
            else
            {
                //now scan for literal page breaks / column breaks.
                // This method also sets '_last_break_found_is_column_break'.
                if(getContainsChildrenWithPageOrColumnBreaks(nra,at_top_of_page))
                {  
                    Solution sra_solution = new SpanReferenceAreaSplittingSolution(sra);
                    GetAreaContext gac = new GetAreaContext(available_b_p_d,at_top_of_page,at_top_of_column);                         
                    
                    // When a break is found, the same gathering runs with the same context as the
                    // overflow case.
                    nra.getPartialSolutions(rc,stack,sra_solution,gac);

                    if(sra_solution.getSubSolutionCount()>0)
                        sol_set.add_range(sra_solution.getSubSolutions());

  
                    // A column break gives 5 and a page break gives 2, even when no partial
                    // solution was produced.
                    if(_last_break_found_is_column_break)
                        result = 5;
                    else
                        result = 2;

                }
                else
                { //block fits ok and there are no page breaks  
                    Solution sol = new NormalFlowReferenceAreaSplittingSolution(nra); 
                    sol.accept_entire_element = true;
                    sol.keep_with_next_or_prev_strength = 0;
                    // Example: an NRA at offset 200 with content size 500 gives an end of 700.
                    // Keep strength zero means this solution has no keep constraint to honour.
                    sol.cumulative_b_p_d = nra.getCumulativeOffsetFromRegionV(stack) + block_progression_dimension_of_nra; //end

                    sol_set.push_back(sol);
                    
                }
		
            } //else

        return result;

    } //createSolutionSet

    public int step2_generateSolutions(RenderingContext rc,
                                       AreaStack stack,
                                       int avail_b_p_d,
                                       SolutionSet sol_set,
                                       boolean at_top_of_page,
                                       boolean at_top_of_column)
    {
        // The result code from this first build is returned unchanged when floats are unused, the
        // set is empty or the stack has no region.
        int formatting_result = createSolutionSet(rc,stack,avail_b_p_d,sol_set,at_top_of_page,at_top_of_column);
       
        if (!rc.getFloatsUsed())
            return formatting_result;

        if (GenericList.empty(sol_set))
            return formatting_result;
           
        FORegion region = stack.getRegion();
           
        if (region == null)
            return formatting_result;
           
        // Each float anchored inside a solution but placed outside the region lowers this value.
        // The solutions are rebuilt only if it ends up different from the original.
        int new_available_bpd = avail_b_p_d;
        boolean finished = false;

        // Floats anchored inside a solution but placed outside the region reduce the
        // block progression dimension available to the body; the solutions are then
        // recreated with the reduced dimension.
        stack.getReferenceArea();
        FOFloatBase flot;
        boolean float_is_inside_region;
        ObjectWithAttributes an_anchor;

        // Each anchor is tested once across all solutions. It is recorded before the null, style
        // and size checks, so a skipped anchor is not revisited either.
        GenericList anchors_tested_in_prior_solutions = new GenericList();
	      
        // finished stops the outer loop after the current solution. The inner loop still runs over
        // that solution's remaining anchors, so several outside floats in one solution can each
        // lower the value.
        for(int i = 0; !finished && i<sol_set.size(); i++)
        {
            Solution sol = (Solution)sol_set.getAt(i); 

            GenericList float_anchors = new GenericList();
            FloatAnchorCollectorVisitor vis = new FloatAnchorCollectorVisitor(float_anchors);
	         
            sol.accept(vis);
	         
            if(!GenericList.empty(float_anchors))
            {
                Iterator anchoritr = float_anchors.iterator();
                while(anchoritr.hasNext())
                {
                    //If the anchor has been tested before, then no need to re-test it.
                    IFloatAnchor anchor = (IFloatAnchor)anchoritr.next();

                    if(anchors_tested_in_prior_solutions.contains(anchor))
                        continue;
                  
                    anchors_tested_in_prior_solutions.push_back(anchor);
	                  
                    flot = anchor.getFloat();

                    if(flot == null)
                        continue;
	                 
                    // Floats whose style value is 3 take no part in the reduction.
                    if (flot.getFloatStyle() == 3)
                        continue;
	                 
                    // A float at least as tall as the region is only warned about and never lowers
                    // the available size.
                    if(flot.allocation_block_progression_dimension >= region.allocation_block_progression_dimension)
                    {  
                        Logger.getLogger().warning("float at "+flot.getXMLLocation()+" is taller than containing region");
                        continue;
                    }

                    float_is_inside_region = TransformationHelper.getElementIsInsideRegion(region,flot);

                    if(region != null && !float_is_inside_region)
                    {
                        // Any float outside the region ends the scan after this solution, whether
                        // or not it lowers the value.
                        finished = true; 
		        
                        an_anchor = (ObjectWithAttributes)anchor;

                        int degrees = flot.getCumulativeRotationDegreesFromRegion();

                        // A rotated float ends the scan without any reduction. If it is the only
                        // outside float, the value is unchanged and no rebuild happens.
                        if (degrees != 0)
                        {
                            finished = true;
                            continue;
                        }

                        // The anchor's offset from the region, less its own before-edge offset.
                        int vertical_offset_of_anchor = an_anchor.getCumulativeOffsetFromRegionV(null) - an_anchor.allocation_offset_before_edge;

                        // Example: region content size 1000 and anchor offset 700 give a reduction
                        // of 300, so 800 available becomes 500.
                        int reduction_in_available = region.content_block_progression_dimension - vertical_offset_of_anchor;
		      
                        new_available_bpd -= reduction_in_available;
              
                    } //if float is outside region

                } //for all anchors
                 
            } //if there are some floats

        } //for all solutions
             
        if(new_available_bpd != avail_b_p_d)
        {
            //backtrack!
            sol_set.clear();

            boolean hmm_at_top_of_page = true;
            boolean hmm_at_top_of_column = true;

            // The rebuild always runs as if at the top of a page and column. Its code replaces the
            // first result.
            formatting_result = createSolutionSet(rc,stack,new_available_bpd,sol_set,hmm_at_top_of_page,hmm_at_top_of_column);

        } //if changed


        return formatting_result;

    } //step2_generateSolutions

    //Removes the last NFRA from the SRA and pushes back the part accepted by the best solution.
    //Blocks that are not accepted are added to overflow.
    public void splitAtBestSolution(RenderingContext rc, AreaStack stack, GenericList overflow, Solution best, GenericList blocks)
    {
        FORegion          region = stack.getRegion();
        SubRegion mra    = stack.getSubRegion();

        // candidates starts with the given blocks. After a split it holds the blocks not accepted.
        GenericList candidates = new GenericList(blocks);
        SpanReferenceArea         sra    = stack.getSpanReferenceArea();
        NormalFlowReferenceArea         nra    = stack.getNormalFlowReferenceArea();

        // The SRA's last NFRA is removed in every case. An area is pushed back only when
        // everything is accepted or the NFRA is split, so accept_nothing leaves the SRA without
        // it.
        NormalFlowReferenceArea nra_last = (NormalFlowReferenceArea) sra.getNFRAs().remove_last();
       
        if(best.accept_entire_element)
        {
            sra.push_back(nra);
            // With everything accepted, candidates is emptied and nothing reaches overflow.
            candidates.clear();
        }
        else
            if(best.accept_nothing)
            {
                // With nothing accepted, all the blocks go to overflow unless overflow is null.
                if(overflow != null && !candidates.empty())
                    overflow.add_range(candidates);
            }
            else
            {
                // split receives candidates. The head it returns becomes the SRA's last child, and
                // whatever split leaves in candidates goes to overflow.
                NormalFlowReferenceArea head = (NormalFlowReferenceArea)nra.split(rc,stack,region,best,candidates);

                sra.push_back(head);

                if(overflow != null && !candidates.empty())
                    overflow.add_range(candidates);
            }

        // The SRA is resized after its child list changed.
        sra.recalcOwnBPD(rc);

    } //splitAtBestSolution
       
    /**
     * Groups consecutive blocks whose specified value of the property read through get(Ids.SPAN)
     * is equal; each change of value starts a new set. Example: values x, x, y, x give three sets,
     * [b1, b2], [b3], [b4], so equal values that are not adjacent stay apart. An empty list gives
     * an empty list of sets.
     */
    public GenericList getSRASets(GenericList blocks)
    {
        GenericList candidates = new GenericList(blocks);
        GenericList sra_sets = new GenericList();
        GenericList current_set = null;
        BlockOrInlineLevelNode prev = null;

        while(!GenericList.empty(candidates))
        {
            // candidates is drained from the front, keeping the blocks' original order within and
            // across sets.
            BlockLevelNode node = (BlockLevelNode)candidates.remove_first();
  
            if(prev == null)
            {
                current_set = new GenericList();
                current_set.push_back(node);
                sra_sets.push_back(current_set);
            }
            else
                if(((String)prev.get(Ids.SPAN).getSpecifiedWithUnits()).equals((String)node.get(Ids.SPAN).getSpecifiedWithUnits()))
                    current_set.push_back(node);
                else
                {
                    current_set = new GenericList();
                    current_set.push_back(node);
                    sra_sets.push_back(current_set);
                }

            // Each node is compared only with the node just before it.
            prev = node;
        }

        return sra_sets;
    } // getSRASets

    /**
     * Like createNRA, except that in a multi-column region the NRA's start offset and width come
     * from the given column. Otherwise the inline fields keep what setAreaFieldsAndColorsFrom
     * copied from the SRA.
     */
    public NormalFlowReferenceArea createNRA_MultiColumn(RenderingContext rc,
                                                         AreaStack stack,
                                                         int colno) 
    {
        SpanReferenceArea sra = stack.getSpanReferenceArea();

        NormalFlowReferenceArea nra = new NormalFlowReferenceArea(rc);
        nra.setAreaFieldsAndColorsFrom(sra,true,false).setParent(sra);

        nra.transform_basis = 0;

        FORegion region = stack.getRegion();

        if(region.getIsMultiColumn())
        {
            int offset = region.getXOffsetForColumn(colno);
            int width = region.getColumnWidth(false);

            nra.allocation_offset_start_edge = offset;
            nra.allocation_inline_progression_dimension = width;
            //The content width matches the column width too.
            nra.content_inline_progression_dimension    = nra.allocation_inline_progression_dimension;
        } // if
	      
        AbstractFlowOrStaticContent flow = rc.getCurrentFlowOrStaticContent();

        if(flow != null) 
            nra.appendAttributesFrom(flow);

        // The block-progression sizes are zeroed last, so the NRA starts empty whatever was copied
        // from the SRA.
        nra.allocation_block_progression_dimension = 0;
	   
        nra.content_block_progression_dimension = 0;
	   
        nra.setColumnNumber(colno);
	      
        sra.push_back(nra);

        return nra;

    } // createNRA_MultiColumn

    /**
     * Returns the attempt with the highest sum of solution score and footnote score. Because the
     * comparison is strict, ties keep the earliest attempt, and an empty list gives null. Example:
     * A scores 10 + 5 = 15 and B scores 12 + 2 = 14, so A wins. Every attempt must have a non-null
     * solution.
     */
    public Attempt getBestAttempt(GenericList possibles)
    {
        Attempt bestest = null;
        Iterator attitr = possibles.iterator();
           
        while(attitr.hasNext())
        {
            Attempt att = (Attempt)attitr.next();
               
            if (bestest == null)
            {
                bestest = att;
            }
            else
            {
                if (bestest.solution.score+bestest.additional_score_for_foonotes <
                    att.solution.score+att.additional_score_for_foonotes)
                    bestest = att;
            }
        }

        return bestest;
    }

    public void trim(Solution solution)
    {
        // A null solution is ignored, so callers may pass an evaluator result that found nothing.
        if(solution == null)
            return;

        _solution_evaluator.trim(solution);
 
    } // trim

    /**
     * Builds a single-column region tall enough to hold every column of the given region stacked
     * end to end, one column wide. Its main reference area fills it exactly.
     */
    public FORegion buildLongRegion(RenderingContext rc, FORegion region)
    {
        FORegion long_region = new FORegionBody(rc,"long-region",4,1);	      
        long_region.constructChildAreas(rc);

        long_region.setParent(region.getParent()).setAreaFieldsAndColorsFrom(region,true,true);
      
        // Example: a region 800 tall with 3 columns gives a length of 2400.
        int required_content_len = region.allocation_block_progression_dimension * region.getColumnCount();

        long_region.content_block_progression_dimension = required_content_len;
        long_region.allocation_block_progression_dimension = required_content_len;
        long_region.allocation_inline_progression_dimension = long_region.content_inline_progression_dimension = region.getColumnWidth(false);

        MainReferenceArea temp_mra = long_region.getMainReferenceArea();
        temp_mra.setAreaFieldsAndColorsFrom(region.getMainReferenceArea(),true,false);
        temp_mra.allocation_offset_before_edge=0;
        temp_mra.allocation_offset_start_edge=0;
        temp_mra.content_offset_before_edge=0;
        temp_mra.content_offset_start_edge=0;
        temp_mra.allocation_block_progression_dimension = temp_mra.content_block_progression_dimension  = long_region.allocation_block_progression_dimension;
        temp_mra.allocation_inline_progression_dimension = temp_mra.content_inline_progression_dimension = long_region.allocation_inline_progression_dimension;
	  
        FootnoteReferenceArea temp_fnra = long_region.getFootnoteReferenceArea();

        temp_fnra.setAreaFieldsAndColorsFrom(region.getFootnoteReferenceArea(),true,false);
        temp_fnra.content_block_progression_dimension = required_content_len;
        temp_fnra.allocation_block_progression_dimension = required_content_len;
        // Unlike the region and its main reference area, the footnote area takes the original
        // region's full inline size rather than one column's width.
        temp_fnra.allocation_inline_progression_dimension = temp_fnra.content_inline_progression_dimension = region.allocation_inline_progression_dimension;
           
        return long_region;

    } // buildLongRegion
	
    /**
       Adds the blocks of all SRA sets after current_pos to overflow.
    */

    public void addAllRemainingSRASetsToOverflow(GenericList sra_sets, int current_pos, GenericList overflow)
    {

        // Starts after current_pos. Example: with 4 sets and current_pos 1, the blocks of sets 2
        // and 3 are added in order, and current_pos 3 adds nothing.
        for(int i=current_pos+1; i < sra_sets.size(); i++)
        {
            GenericList blocks = (GenericList)sra_sets.get(i);
            overflow.add_range(blocks);
        }

    } // addAllRemainingSRASetsToOverflow

} // class
