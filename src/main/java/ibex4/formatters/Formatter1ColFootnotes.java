/*
 * Formats body content into a single-column region that has footnotes, and decides how many
 * pending footnotes to place with it. It pushes the main, span and normal-flow reference areas
 * onto the shared AreaStack. It then runs the no-footnote formatter without cutting to get a
 * zero-footnote baseline. After that, for each count of unplaced footnotes, it shrinks the body
 * space by their height, regenerates solutions and scores each attempt. The best attempt is
 * trimmed and used to split the blocks between the region and overflow, the footnote reference
 * area keeps only the footnotes that fitted, and the three pushed areas are popped before
 * returning.
 */
package ibex4.formatters;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.SelectorPendingFromPreviousPageAndAnchorHasBeenRendered;
import ibex4.formattingobjects.FOFootnote;
import ibex4.interfaces.IVisitor;
import ibex4.layout.Solution;
import ibex4.layout.SolutionEvaluator;
import ibex4.layout.SolutionSet;
import ibex4.layout.Spacing;
import ibex4.regions.FORegion;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.GetFootnoteIdsInsideMainReferenceArea;

import java.util.Iterator;

/**
 * 
 * Formats a single-column region, trying successive numbers of footnotes
 * and cutting the region at the best attempt.
 *
 */
 
public class Formatter1ColFootnotes
{
	/**
	 * Full master region height, passed to every evaluation and footnote score so each attempt is
	 * judged against the whole region rather than the shrunken body space.
	 */
	private int _master_region_height;
	private FormatHelper _helper;
	/**
	 * Used only for the zero-footnote baseline; the per-count attempts are chosen through the
	 * helper's chooseBestSolutionInTree instead.
	 */
	private SolutionEvaluator _solution_evaluator = new SolutionEvaluator();

	public Formatter1ColFootnotes(int master_region_height)	
	{
		_master_region_height = master_region_height;
		_helper = new FormatHelper();
	}

	/**
	 * 
	 * this is the algorithm
	 * Spread 1; Scenario 2; Step 2.2; Phase 3
	 * 
	 * Spread 2; Scenario 2B; Step 2B.2; Phase 3
	 * 
	 */
	public FormattingResult format(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int available_b_p_d_no_footnotes,
		GenericList pendingFootnotesGoHere,
		Spacing spacing,
		GenericList overflow) {

		// work on a copy of spacing
		Spacing sp = (Spacing) spacing.clone();

		// build MRA>SRA>NRA on the stack (popped at the end)

		MainReferenceArea mra = region.getMainReferenceArea();
		// Each area is pushed before the next is created, because createSRA_All and createNRA are
		// given the stack with the intended parent on top; the three pops at the end undo these
		// pushes in reverse.
		stack.push(mra);
		SpanReferenceArea sra = _helper.createSRA_All(rc, stack);
		stack.push(sra);
		NormalFlowReferenceArea nra = _helper.createNRA(rc, stack, 0);
		stack.push(nra);

		// part 2 - format to determine best block split for no footnotes

		// Spread 1; Scenario 2; Step 2.2; Step 2.2.1
		Formatter1ColNoFootnotes subformatter = new Formatter1ColNoFootnotes(_master_region_height);

		boolean do_cut = false;	// no cut here; the region is cut below at the best attempt
		boolean at_top_of_page = true;
		// With do_solutions true the subformatter fills its own solution set, which is read back
		// just below through getSolutionSet.
		boolean do_solutions = true;
		boolean at_top_of_column = true;
		int sra_number = 0;
		// This baseline result is what the method returns; only its terminating break type is
		// later replaced from the chosen attempt.
		FormattingResult formatting_result =
			subformatter.format_score_cut(
				rc,
				region,
				stack,
				blocks,
				available_b_p_d_no_footnotes,
				sp,
				overflow,
				do_solutions,
				do_cut,
				at_top_of_page,
				at_top_of_column,
				sra_number);

		// Spread 1; Scenario 2; Step 2.2; Step 2.2.2
		SolutionSet solution_set = subformatter.getSolutionSet();

		Solution best_no_footnotes = _solution_evaluator.chooseBest(
						rc,
						_master_region_height,
						region,
						solution_set,
						true);	// allow_violation_of_widow_orphan_parameters=true

		// handle footnotes...

		GenericList best_solution_for_each_footnotes_count = new GenericList();
		// The zero-footnote baseline is the first entry, so there is always at least one candidate
		// even when every footnote attempt is skipped.
		Attempt attempt = new Attempt();
		attempt.solution = best_no_footnotes;
		best_solution_for_each_footnotes_count.push_back(attempt);

		// Spread 1; Scenario 2; Step 2.2; Step 2.2.3

		// Step 1: calculate positions of footnotes associated with solution of Scenario 2 (this is Scenario 1)

		int min_y_for_anchors =
			best_no_footnotes.cumulative_b_p_d;

		// Lays out pending footnotes with the baseline's cumulative block-progression depth as the
		// minimum anchor position; this runs before the loop, which reads the region's
		// unpositioned footnotes and their heights.
		_helper.layoutFootnotesIfAny(rc, stack, pendingFootnotesGoHere, min_y_for_anchors);

		// Steps 2+ : loop...

		int count_unplaced_footnotes = region.getCountOfUnpositionedFootnotes();

		// Numbers of footnotes carried over from an earlier page whose anchor was already
		// rendered; they are copied into every attempt's list of contained ids below.
		GenericList unpositioned_footnotes = region.getUnpositionedFootnoteBlocks();
		GenericList footnote_ids_on_prior_pages = new GenericList();
		if (!GenericList.empty(unpositioned_footnotes)) {
			GenericList penders =
				unpositioned_footnotes.subset(
					new SelectorPendingFromPreviousPageAndAnchorHasBeenRendered());
			for (Iterator fnitr = penders.iterator(); fnitr.hasNext();) {
				FOFootnote fn = (FOFootnote) fnitr.next();
				footnote_ids_on_prior_pages.push_back(fn.getFootnoteNumber());
			}
		}

		// The real footnote reference area is used both for scoring each attempt and for the final
		// retain step.
		FootnoteReferenceArea realRegionFootnoteReferenceArea = region.getFootnoteReferenceArea();

		// Counting starts at 1 because the zero case is the stored baseline; with 3 unplaced
		// footnotes the list can hold up to 4 attempts.
		for (int count_footnotes_attempted = 1;
			count_footnotes_attempted <= count_unplaced_footnotes;
			count_footnotes_attempted++) {

			// Spread 1; Scenario 2; Step 2.2; Step 2.2.3; Phase 3a

			int height_of_n_footnotes =
				region.getHeightOfFootnotes(count_footnotes_attempted);
			// Example: 500 units available with two footnotes 120 high in total leaves 380 for the
			// body; once the footnotes leave no body space the loop ends and larger counts are not
			// tried.
			int available_b_p_d = available_b_p_d_no_footnotes - height_of_n_footnotes;

			if (available_b_p_d <= 0)
				break; // no room left for body content

			// This is the subformatter's own set; clearing it drops the baseline solutions, whose
			// best choice is already held in the first attempt.
			solution_set.clear();

			_helper.createSolutionSet(
				rc,
				stack,
				available_b_p_d,
				solution_set,
				at_top_of_page,
				at_top_of_column);

			// Spread 1; Scenario 2; Step 2.2; Step 2.2.3; Phase 3b

			Solution best_with_fns =
				_helper.chooseBestSolutionInTree(rc, _master_region_height, region, solution_set, formatting_result);

			// Spread 1; Scenario 2; Step 2.2; Step 2.2.3; Phase 4

			GenericList footnote_ids_contained_in_formatted_rgn = new GenericList();
			// A null choice means no solution was found for this count, so the count gets no
			// attempt.
			if (best_with_fns != null) {
				attempt = new Attempt();
				attempt.solution = best_with_fns;
				attempt.footnotes_attempted = count_footnotes_attempted;

				// Ids from prior pages seed the list, then the visitor adds the ids it finds
				// inside the main reference area for this solution.
				footnote_ids_contained_in_formatted_rgn.add_range(footnote_ids_on_prior_pages);
				IVisitor vis =
					new GetFootnoteIdsInsideMainReferenceArea(
						mra,
						footnote_ids_contained_in_formatted_rgn);
				best_with_fns.accept(vis); // populate out parameter

				best_with_fns.footnotes_attempted = count_footnotes_attempted;
				_helper.increaseScoreOfSolutionWithFootnotes(
					attempt,
					region,
					footnote_ids_contained_in_formatted_rgn,
					count_footnotes_attempted,
					realRegionFootnoteReferenceArea,
					_master_region_height);
				best_solution_for_each_footnotes_count.push_back(attempt);
			}
		}

		// Phase 5: cleanup: pick best of trees, and cut region...

		// Spread 1; Scenario 2; Step 2.2; Step 2.2.3; Phase 5
		Attempt bestest = _helper.getBestAttempt(best_solution_for_each_footnotes_count);
		// getBestAttempt chooses among the baseline and all footnote attempts; the chosen solution
		// is trimmed before it drives the split.
		if (bestest != null) {
			_helper.trim(bestest.solution);
			// fix formatting_result to reflect cut...
			if (bestest.solution != null)
				formatting_result.terminating_break_type = bestest.solution.terminating_break_type;
		}
		// Splits the blocks at the chosen break, with the normal-flow area still on top of the
		// stack; content past the break goes to overflow.
		_helper.splitAtBestSolution(rc, stack, overflow, bestest.solution, blocks);

		GenericList anchors_in_region =
			_helper.getListOfFoonoteIdsWithAnchorsPlacedInRegion(region);
		// Keeps in the footnote area only the footnotes the chosen attempt recorded as fitted,
		// given the anchors placed in this region and the pending list.
		realRegionFootnoteReferenceArea.retainOnlyFootnotesInSolution(
			rc,
			region,
			bestest.footnotes_which_fitted,
			anchors_in_region,
			pendingFootnotesGoHere);

		// Pops mirror the three pushes at the start, so the caller gets back the stack as it was
		// passed in.
		stack.pop(); // nra
		stack.pop(); // sra
		stack.pop(); // mra

		return formatting_result;
	}
}
