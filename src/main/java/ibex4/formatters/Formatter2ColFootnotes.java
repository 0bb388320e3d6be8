/*
 * Formats a two-column region with footnotes by trying every footnote count from zero up and
 * keeping the best-scoring attempt. formatToLongRegion first lays all blocks into a tall
 * single-column long region to find the footnotes and their heights, and keeps cloned blocks as a
 * working set. For each count, format builds a throwaway working-set region whose main area is
 * shortened by that many footnotes. It formats that region in two columns, gathers solutions over
 * every span and column, and scores the best solution for the footnotes it contains. The winning
 * attempt's height is then used to format the real region, whose footnote area keeps only the
 * footnotes that fitted.
 */
package ibex4.formatters;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.SelectorPendingFromPreviousPage;
import ibex4.collections.SelectorPendingFromPreviousPageAndAnchorHasBeenRendered;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.interfaces.IVisitor;
import ibex4.layout.Solution;
import ibex4.layout.SolutionEvaluator;
import ibex4.layout.SolutionSet;
import ibex4.layout.Spacing;
import ibex4.regions.FORegion;
import ibex4.regions.FORegionBody;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.regions.SubRegion;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.GetFootnoteIdsInsideMainReferenceArea;

import java.util.Iterator;

public class Formatter2ColFootnotes
{
	/**
	 * Number of unpositioned footnotes found in the long region; the attempt loop runs from 0 up
	 * to and including this value.
	 */
	int _footnote_count;
	private SolutionEvaluator _solution_evaluator = new SolutionEvaluator();
	private int _master_region_height;
	private FormatHelper _helper;
	private SolutionSet _solution_set = new SolutionSet();
	private Formatter1ColNoFootnotes _subformatter_1col;
	private Formatter2ColNoFootnotes _subformatter_2col;
		
	/**
	 * Clones of the input blocks attached to the long region; each attempt clones these again
	 * through makeWorkingSet, so attempts do not lay out the same block objects.
	 */
	private GenericList _working_set_blocks = null;
	/**
	 * Set by formatToLongRegion and read throughout format, so format_to_long must run before any
	 * attempt.
	 */
	private FORegion _long_region;

	public Formatter2ColFootnotes(int master_region_height)	
	{
		_master_region_height = master_region_height;
		_helper = new FormatHelper();
		_subformatter_1col = new Formatter1ColNoFootnotes(_master_region_height);
		_subformatter_2col = new Formatter2ColNoFootnotes(_master_region_height);
	}

	private void formatToLongRegion(
		RenderingContext rc,
		AreaStack incoming_stack,
		FORegion region,
		GenericList blocks)
	{
		// spread 2; scenario 2B; steps 2B.1, 2B.2
		_long_region = _helper.buildLongRegion(rc, region);
		AreaStack temp_stack = new AreaStack(incoming_stack, 2);

		// now rebuild the system by adding SRA and NRA as in single col case, so we can invoke format_score_cut
		// get SRA>NRA

		temp_stack.push(_long_region).push(_long_region.getMainReferenceArea());
		// The span and normal-flow areas are built on a separate stack derived from the incoming
		// one, so the long layout never pushes onto the caller's stack.
		SpanReferenceArea sra = _helper.createSRA_All(rc, temp_stack);
		temp_stack.push(sra);
		NormalFlowReferenceArea nra = _helper.createNRA(rc, temp_stack, 0);
		temp_stack.push(nra);
		// Overflow from the long layout is kept local and not used afterwards.
		GenericList long_format_overflow = new GenericList();
		boolean at_top_of_page = true;
		boolean at_top_of_column = true;
		int sra_number = 0;
		// NOT the region bpd
		_subformatter_1col.format_score_cut(
			rc,
			_long_region,
			temp_stack,
			blocks,
			_long_region.allocation_block_progression_dimension,
			new Spacing(true),
			long_format_overflow,
			false,
			false,
			at_top_of_page, 
			at_top_of_column, 
			sra_number);

		// spread 2; scenario 2B; step 2B.3: identify and tag Footnote blocks
		_working_set_blocks = makeWorkingSet(temp_stack, _long_region, blocks);

		// The pending list is local and the minimum anchor position is 0, so the count and heights
		// read next cover the footnotes of the whole long layout.
		GenericList pending_footnotes_go_here = new GenericList();
		_helper.layoutFootnotesIfAny(rc, temp_stack, pending_footnotes_go_here, 0);

		// get the data needed to fill-in-the-blanks below...
		_footnote_count = _long_region.getCountOfUnpositionedFootnotes();

		GenericList fns = _long_region.getUnpositionedFootnoteBlocks();
		GenericList footnoteIdsOnPriorPages = new GenericList();
		if (!GenericList.empty(fns))
		{
			GenericList penders = fns.subset(new SelectorPendingFromPreviousPage());
			for (Iterator fnitr = penders.iterator(); fnitr.hasNext();)
			{
				FOFootnote fn = (FOFootnote) fnitr.next();
				footnoteIdsOnPriorPages.push_back(fn.getFootnoteNumber());
			}
		}
	}
	private GenericList makeWorkingSet(
		AreaStack stack,
		FORegion long_region,
		GenericList blocks)
	{
		// spread 2; scenario 2B; steps 2B.4, 2B.5
		GenericList blocks_in_working_set = new GenericList();
		// An empty or null input gives an empty working set rather than an error.
		if (GenericList.empty(blocks))
			return blocks_in_working_set;

		// Every clone is reparented under the first normal-flow area of the long region's first
		// span.
		NormalFlowReferenceArea top_level_parent = long_region.getMainReferenceArea().getSRA_first().getNFRA_first();
		GenericList blocks_rw = blocks;
		// *** note the following truncation of the input set in the working set..
		for (Iterator blockitr = blocks_rw.iterator(); blockitr.hasNext();)
		{
			BlockLevelNode block = (BlockLevelNode) blockitr.next();
			// Blocks are taken in order and the scan stops at the first block whose cumulative
			// offset reaches the long region's allocation block-progression dimension; no later
			// block is included.
			if (block.getCumulativeOffsetFromRegionV(null)	>= long_region.allocation_block_progression_dimension)
				break;

			// clone each block and attach it to the long region's first NRA

			BlockLevelNode clone = (BlockLevelNode) block.clone();
			clone.setParent(top_level_parent);
			blocks_in_working_set.push_back(clone);
		}
		return blocks_in_working_set;
	}
	private void calculateSolutions(
		RenderingContext rc,
		AreaStack stack,
		int attempt_available_b_p_d,
		SolutionSet attempt_solutions)
	{

		stack.getRegion();  
		// The stack top must be a main reference area, whose children are the span areas iterated
		// below.
		SubRegion mra = stack.getSubRegion();  

		GenericList spans = mra.getChildren();
		if (!GenericList.empty(spans))
		{
			boolean at_top_of_page = true;
			boolean at_top_of_column;
			
			for (Iterator spanitr = spans.iterator(); spanitr.hasNext();)
			{
				SpanReferenceArea span = (SpanReferenceArea) spanitr.next();
				// Column-top resets for each span, while page-top is true only for the first
				// column of the first span; with two spans of two columns each, span 1 column 1
				// gets both flags, span 2 column 1 gets only column-top, and the others get
				// neither.
				at_top_of_column = true;

				stack.push(span);

				if (!spans.empty())
				{
					GenericList nras = span.getNFRAs();
					for (Iterator nraitr = nras.iterator(); nraitr.hasNext();)
					{
						NormalFlowReferenceArea nra = (NormalFlowReferenceArea) nraitr.next();
						// Each normal-flow area is pushed so step2_generateSolutions sees it on
						// top, and it is popped right after.
						stack.push(nra);

						_helper.step2_generateSolutions(
							rc,
							stack,
							attempt_available_b_p_d,
							attempt_solutions,
							at_top_of_page,
							at_top_of_column);

						stack.pop();

						at_top_of_page = false;
						at_top_of_column = false;
					}
				}

				stack.pop();	
			}					
		}
	}

	/*
	 * spread 2; scenario 2B; step 2B.6; phase 1 .. phase 5
	 */
	public FormattingResult format(
		RenderingContext rc,
		FORegion region,
		AreaStack incoming_stack,
		GenericList blocks,
		int available_b_p_d,
		Spacing spacing,
		GenericList overflow,
		GenericList pending_footnotes_go_here)
	{
		// Sets _long_region, _working_set_blocks and _footnote_count, which the loop below depends
		// on.
		formatToLongRegion(rc, incoming_stack, region, blocks);

		// This copy of the spacing is used only for the final formatting of the real region; each
		// attempt uses a fresh Spacing(true).
		Spacing sp = (Spacing) spacing.clone();

		GenericList possibles = new GenericList();

		// Footnotes carried from an earlier page with an already rendered anchor are counted as
		// contained in every attempt.
		GenericList unpositioned_footnotes = _long_region.getUnpositionedFootnoteBlocks();
		GenericList footnote_ids_on_prior_pages = new GenericList();
		if (!GenericList.empty(unpositioned_footnotes))
		{
			GenericList penders = unpositioned_footnotes.subset(new SelectorPendingFromPreviousPageAndAnchorHasBeenRendered());
			for (Iterator fnitr = penders.iterator(); fnitr.hasNext();)
			{
				FOFootnote fn = (FOFootnote) fnitr.next();
				footnote_ids_on_prior_pages.push_back(fn.getFootnoteNumber());
			}
		}

		// spread 2; scenario 2B; step 2B.6; phase 1 ..

		for (int count_footnotes_attempted = 0;
			count_footnotes_attempted <= _footnote_count;
			count_footnotes_attempted++)
		{
			// Zero is tried here because there is no separate baseline. Example: a real region 600
			// high with two footnotes totalling 150 gives the attempt 450; no check stops the loop
			// when this reaches zero.
			int height_of_n_footnotes = _long_region.getHeightOfFootnotes(	count_footnotes_attempted);
			
			int attempt_available_b_p_d =
				region.allocation_block_progression_dimension - height_of_n_footnotes; 
				
			// Fresh clones for each attempt, so one attempt's layout does not carry into the next.
			GenericList attempt_working_set = makeWorkingSet(incoming_stack, _long_region, _working_set_blocks);

			// A new body region with the real region's column count takes area fields and colors
			// from the region and its main area, then its main area is given the attempt height.
			FORegion temp_region = new FORegionBody(rc, "working-set", 4, region.getColumnCount());			
			temp_region.constructChildAreas(rc);
			temp_region.setGap(region.getGap());
			temp_region.setParent(region.getParent()).setAreaFieldsAndColorsFrom(region,false, true);
			MainReferenceArea temp_mra = temp_region.getMainReferenceArea();			
			temp_mra.setAreaFieldsAndColorsFrom(region.getMainReferenceArea(), false, true);
			temp_mra.allocation_block_progression_dimension = attempt_available_b_p_d; 
			AreaStack temp_stack = new AreaStack(temp_region);
			GenericList attempt_overflow = new GenericList();

			// spread 2; scenario 2B; step 2B.6; phase 2
			_subformatter_2col.format(rc, temp_region,temp_stack,attempt_working_set,attempt_available_b_p_d,new Spacing(true),attempt_overflow);

			// spread 2; scenario 2B; step 2B.6; phase 3
			SolutionSet attempt_solutions = new SolutionSet();
			// calculateSolutions reads the main area from the stack top, so it is pushed for the
			// call and popped after.
			temp_stack.push(temp_region.getMainReferenceArea());
			calculateSolutions(rc, temp_stack, attempt_available_b_p_d, attempt_solutions);			
			temp_stack.pop();

			Solution best_with_fns =
				_solution_evaluator.chooseBest(
					rc,
					_master_region_height,
					temp_region,
					attempt_solutions,
                    true);	// allow_violation_of_widow_orphan_parameters=true                    

			// phase 4: score the attempt

			GenericList footnote_ids_contained_in_formatted_rgn =
				new GenericList();
			if (best_with_fns != null) {
				Attempt attempt = new Attempt();
				attempt.solution = best_with_fns;
				attempt.footnotes_attempted = count_footnotes_attempted;
				// The attempt height is stored so the winning attempt can reformat the real region
				// at the same height.
				attempt.available_b_p_d = attempt_available_b_p_d; 

				footnote_ids_contained_in_formatted_rgn.add_range(
					footnote_ids_on_prior_pages);

				// The visitor walks the whole formatted temporary main area, not just the chosen
				// solution, adding each footnote id it finds to the list seeded with prior-page
				// ids.
				IVisitor vis =	new GetFootnoteIdsInsideMainReferenceArea( temp_mra, footnote_ids_contained_in_formatted_rgn);
				temp_mra.accept(vis); // populate out parameter								

				best_with_fns.footnotes_attempted = count_footnotes_attempted;
				_helper.increaseScoreOfSolutionWithFootnotes(
					attempt,
					temp_region,
					footnote_ids_contained_in_formatted_rgn,
					count_footnotes_attempted,
					_long_region.getFootnoteReferenceArea(),		// NOT temp_region
					_master_region_height);
				possibles.push_back(attempt);
			}
		}

		// Phase 5: cleanup: pick best of trees, and cut region...

		// Spread 2; Scenario 2B; Step 2B.6; Phase 5
		
		Attempt best_attempt = _helper.getBestAttempt(possibles);
		FormattingResult formatting_result = null; 
		// With no scored attempt the real region is formatted at its full height, and the footnote
		// area is not trimmed below.
		if (best_attempt == null)
		{
			// no attempt: format with the full region height
			formatting_result = _subformatter_2col.format(rc, region, incoming_stack, blocks, region.allocation_block_progression_dimension, sp, overflow);
		}
		else
		{
			region.getMainReferenceArea().allocation_block_progression_dimension = best_attempt.available_b_p_d; // informational

			// The real region is formatted from the original blocks, not the clones, into the
			// caller's stack and overflow.
			formatting_result = _subformatter_2col.format(	rc, region, incoming_stack, blocks, best_attempt.available_b_p_d, sp, overflow);
		}
			
			// Anchors are collected after the real formatting, so they reflect where blocks
			// actually landed.
			GenericList anchors_in_region = _helper.getListOfFoonoteIdsWithAnchorsPlacedInRegion(region);
			// Footnotes are laid out into the caller's pending list with minimum anchor position
			// 0, after the body formatting.
			_helper.layoutFootnotesIfAny(rc, incoming_stack, pending_footnotes_go_here, 0);

		FootnoteReferenceArea realRegionFootnoteReferenceArea = region.getFootnoteReferenceArea();
		
		// Only a scored attempt carries footnotes_which_fitted, so the retain step runs only when
		// one was chosen.
		if (best_attempt != null)
		{
			realRegionFootnoteReferenceArea.retainOnlyFootnotesInSolution(
				rc,
				region,
				best_attempt.footnotes_which_fitted,
				anchors_in_region,
				pending_footnotes_go_here);
		}

		return formatting_result;
	}
}
