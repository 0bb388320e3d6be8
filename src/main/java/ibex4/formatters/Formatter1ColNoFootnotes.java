/*
 * Formats flow blocks into one column of a sub-area, without handling footnotes. The sub-area can
 * be the main, before-float or footnote reference area, or the extension regions. Each public
 * entry pushes its area, formatWithSubregionOnStack adds a span and a normal-flow reference area
 * on top, and format_score_cut_impl lays the blocks out. When asked, it also generates and scores
 * break solutions into _solution_set, then trims and splits at the best one, moving the rest to
 * overflow. Every push is matched by a pop in reverse order, so the caller's stack ends unchanged.
 */
package ibex4.formatters;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.layout.Solution;
import ibex4.layout.SolutionSet;
import ibex4.layout.Spacing;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.ExtensionRegion;
import ibex4.regions.FORegion;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.renderer.RenderingContext;

/**
 * 
 * Formats a single-column region without footnotes.
 * 
 */
 
public class Formatter1ColNoFootnotes
{
	protected int _master_region_b_p_d;
	protected FormatHelper _helper;
	/**
	 * Created once per formatter and never cleared in this class, so solutions from successive
	 * calls accumulate; Formatter1ColFootnotes reads and clears it through getSolutionSet.
	 */
	private SolutionSet _solution_set; 

	public SolutionSet getSolutionSet()
	{
		return _solution_set;
	}

	public Formatter1ColNoFootnotes(int master_region_b_p_d)
	{
		_solution_set = new SolutionSet();		
		_master_region_b_p_d = master_region_b_p_d;
		_helper = new FormatHelper();		
	}

	public FormattingResult formatMainReferenceArea(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int available_b_p_d,
		Spacing spacing,
		GenericList overflow)
	{
		// Only the main reference area is formatted with do_solutions true and so gets scored and
		// cut; the before-float and footnote entries pass false and receive only the phase-1
		// layout.
		stack.push(region.getMainReferenceArea());

		boolean at_top_of_page = true;
		boolean at_top_of_column = true;
		int sra_number = 0;
		FormattingResult result = 
			formatWithSubregionOnStack(
				rc,
				region,
				stack,
				blocks,
				available_b_p_d,
				spacing,
				overflow,				
				true,
				at_top_of_page, 
				at_top_of_column, 
				sra_number);

		// Removes the main reference area pushed above, leaving the stack as the caller passed it.
		stack.pop();

		return result;
	}

	public void formatBeforeFloatReferenceArea(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int availableInBlockProgressionDimension,
		Spacing spacing,
		GenericList overflow)
	{
		stack.push(region.getBeforeFloatReferenceArea());
		boolean at_top_of_page = true;
		boolean at_top_of_column = true;
		int sra_number = 0;
		// The result is discarded; with do_solutions false no solutions are generated and no split
		// happens.
		formatWithSubregionOnStack(
			rc,
			region,
			stack,
			blocks,
			availableInBlockProgressionDimension,
			spacing,
			overflow,
			false,
			at_top_of_page, 
			at_top_of_column, 
			sra_number);
		stack.pop();
	}
	public void formatFootnoteReferenceArea(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int availableInBlockProgressionDimension,
		Spacing spacing,
		GenericList overflow)
	{
		stack.push(region.getFootnoteReferenceArea());
		boolean at_top_of_page = true;
		boolean at_top_of_column = true;
		int sra_number = 0;
		// Same as the before-float case: layout only, no scoring or cut, and the result is not
		// returned.
		formatWithSubregionOnStack(
			rc,
			region,
			stack,
			blocks,
			availableInBlockProgressionDimension,
			spacing,
			overflow,
			false,
			at_top_of_page, 
			at_top_of_column, 
			sra_number);
		stack.pop();
	}

	private FormattingResult formatWithSubregionOnStack(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int available_b_p_d,
		Spacing spacing,
		GenericList overflow,
		boolean do_solutions,
		boolean at_top_of_page, 
		boolean at_top_of_column, 
		int sra_number)
	{
		// The span area is created under whatever area the caller pushed, then a normal-flow area
		// at index 0 inside it; both are popped after formatting.
		SpanReferenceArea sra = _helper.createSRA_All(rc, stack);
		stack.push(sra);

		NormalFlowReferenceArea nra = _helper.createNRA(rc, stack, 0);
		stack.push(nra);

		// do_cut is always true on this path, but the cut is nested under do_solutions, so callers
		// that pass false still get no split.
		FormattingResult result =
			format_score_cut(
				rc,
				region,
				stack,
				blocks,
				available_b_p_d,
				spacing,
				overflow,				
				do_solutions,
				true,
				at_top_of_page, 
				at_top_of_column, 
				sra_number);
		stack.pop();
		stack.pop();
		return result;
	}

	public FormattingResult format_score_cut(
		RenderingContext rc,
		FORegion working_region,
		AreaStack stack,
		GenericList blocks,
		int available_b_p_d,
		Spacing spacing,
		GenericList overflow,
		boolean do_solutions,
		boolean do_cut,
		boolean at_top_of_page, 
		boolean at_top_of_column, 
		int sra_number)
	{
			// Plain delegation; all parameters are passed through unchanged.
			return format_score_cut_impl(
				rc,
				working_region,
				stack,
				blocks,
				available_b_p_d,
				spacing,
				overflow,
				do_solutions,
				do_cut,
				at_top_of_page, 
				at_top_of_column, 
				sra_number);
	}

	/**
	 * 
	 * Scenario 1; Phases 1,2,3,4
	 * 
	 */
	public FormattingResult format_score_cut_impl(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int available_b_p_d,
		Spacing spacing,
		GenericList overflow,
		boolean do_solutions,
		boolean do_cut,
		boolean at_top_of_page, 
		boolean at_top_of_column, 
		int sra_number)
	{
		// Scenario 1; Phase 1
		FormattingResult result_of_layout =
			_helper.step1_format(
				rc,
				stack,
				blocks,
				available_b_p_d,
				spacing,
				sra_number);

		// Without do_solutions the method returns exactly what step1_format produced, and blocks
		// and overflow are not touched here.
		if (do_solutions)
			{
			//Scenario 1; Phase 2
			_helper.step2_generateSolutions(
				rc,
				stack,
				available_b_p_d,
				_solution_set,
				at_top_of_page,
				at_top_of_column);

			// Scenario 1; Phase 3
			Solution best = 
				_helper.chooseBestSolutionInTree(
					rc,
					_master_region_b_p_d,
					region,
					_solution_set,
					result_of_layout);

			// The cut needs the best solution from phase 3, so it can only happen when solutions
			// were generated.
			if (do_cut) {
				// Scenario 1; Phase 4
				
				_helper.trim(best);
				_helper.splitAtBestSolution(rc, stack, overflow, best, blocks);
				
				// modify formatting_result...
				result_of_layout.terminating_break_type = best.getLowestBreakType(); // override what step1 returned
				result_of_layout.keep_with_next_blocks_count = best.keep_with_next_blocks_count;
			}
		}
		
		return result_of_layout;
	}

	public void formatExtensionReferenceAreas(
		RenderingContext rc,
		FORegion region,
		AreaStack stack,
		GenericList blocks,
		int availableInBlockProgressionDimension,
		Spacing spacing,
		GenericList overflow)
	{
		// pop the top of the stack, and push it back at the end...

		ObjectWithAttributes top = stack.pop();

		// The caller's top element was popped first, so each extension region is pushed directly
		// above what lay beneath it; it is pushed back at the end.
		ExtensionRegion extension_region_start = region.getExtensionRegionStart();
		ExtensionRegion extension_region_end = region.getExtensionRegionEnd();
		boolean at_top_of_page = true;
		boolean at_top_of_column = true;
		int sra_number = 0;

		// Each present extension region gets itself and then its main area pushed, is formatted
		// with the same blocks, space and spacing without solutions, and has both popped again.
		if (extension_region_start != null)
		{
			stack.push(extension_region_start);
			stack.push(extension_region_start.getMainReferenceArea());

			// side regions are formatted without solutions
			formatWithSubregionOnStack(
				rc,
				extension_region_start,
				stack,
				blocks,
				availableInBlockProgressionDimension,
				spacing,
				overflow,
				false, 
				at_top_of_page, 
				at_top_of_column, 
				sra_number);

			stack.pop();
			stack.pop();
		}

		// The end region is handled the same way as the start region and independently of it;
		// either or both may be absent.
		if (extension_region_end != null)
		{
			stack.push(extension_region_end);
			stack.push(extension_region_end.getMainReferenceArea());

			// side regions are formatted without solutions
			formatWithSubregionOnStack(
				rc,
				extension_region_end,
				stack,
				blocks,
				availableInBlockProgressionDimension,
				spacing,
				overflow,
				false, 
				at_top_of_page, 
				at_top_of_column, 
				sra_number);

			stack.pop();
			stack.pop();
		}

		// push back what we had...

		stack.push(top);
	}

}
