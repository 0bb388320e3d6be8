/*
 * Chooses and runs the formatter for a region's blocks, and tests how a table cell can be split at
 * a region's end. layout_region lays out before floats, then picks one of four formatters by
 * column count and by whether the current page sequence has footnotes, and stores the result on
 * the RenderingContext. Limited regions go straight to the one-column main-area formatter.
 * splitCell builds a SolutionTree from the fit tests and the search for page or column breaks.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.formatters.Formatter1ColFootnotes;
import ibex4.formatters.Formatter1ColNoFootnotes;
import ibex4.formatters.Formatter2ColFootnotes;
import ibex4.formatters.Formatter2ColNoFootnotes;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOTableCell;
import ibex4.interfaces.IVisitable;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.BeforeFloatReferenceArea;
import ibex4.regions.FORegion;
import ibex4.regions.MainReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.Visibility;
import ibex4.visitors.PageOrColumnBreakFindingVisitorExcludeTopLevel;

/**
 * This class contains a set of "helper" functions for
 * positioning and splitting blocks, used by other classes.
 *
 */
public class PositionAndSplitHelper {

	/**
	 * Available space is the region's content block-progression dimension, while each formatter is
	 * built with the region's allocation dimension.
	 */
	public void layout_region(AreaStack stack, GenericList overflow, RenderingContext rc, GenericList blocks, Spacing spacing, GenericList pendingFootnotesGoHere, boolean data_is_complete) {
		FORegion region = stack.getRegion();
		int available_b_p_d = region.content_block_progression_dimension;
		/*
		 * If the region is "limited", we do not fit footnotes
		 * or before floats.
		 */
		if( region.getIsLimited() ) {
			// A limited region skips before floats and footnotes and leaves the last formatting
			// result unset.
			Formatter1ColNoFootnotes formatter = new Formatter1ColNoFootnotes(region.allocation_block_progression_dimension);
			formatter.formatMainReferenceArea(rc,region,stack,blocks,available_b_p_d,spacing,overflow);
			return;
		}

		// Before floats go first, because when they all fit they shrink and push down the main
		// reference area that the formatters fill next.
		positionBeforeFloats(rc,stack,region);
		FOPageSequence ps = rc.getCurrentPageSequence();
		FormattingResult result = null;
		if( region.getColumnCount() == 1 ) {
			if( ps.getContainsFootnotes() ) {
				Formatter1ColFootnotes formatter = new Formatter1ColFootnotes(region.allocation_block_progression_dimension);
				result = formatter.format(rc, region, stack, blocks, available_b_p_d, pendingFootnotesGoHere, spacing, overflow);
			} else {
				Formatter1ColNoFootnotes formatter = new Formatter1ColNoFootnotes(region.allocation_block_progression_dimension);
				result = formatter.formatMainReferenceArea(rc, region, stack, blocks, available_b_p_d, spacing, overflow);
			}
		} else {
			if( ps.getContainsFootnotes() ) {
				Formatter2ColFootnotes formatter = new Formatter2ColFootnotes(region.allocation_block_progression_dimension);
				result = formatter.format(rc, region, stack, blocks, available_b_p_d, spacing, overflow, pendingFootnotesGoHere);
			} else {
				Formatter2ColNoFootnotes formatter = new Formatter2ColNoFootnotes(region.allocation_block_progression_dimension);
				result = formatter.format(rc, region, stack, blocks, available_b_p_d, spacing, overflow);
			}
		}
		if (result != null && !result.overflow && !data_is_complete && region.getColumnCount() == 1) {
		}
		rc.setLastFormattingResult(result);
	}
	
	/**
	 * Formats blocks into the footnote reference area, using the region's content dimension as the
	 * space available. No formatting result is recorded.
	 */
	public void layout_footnotes(AreaStack stack, GenericList overflow, RenderingContext rc, GenericList blocks, Spacing spacing, GenericList pendingFootnotesGoHere, boolean data_is_complete) {
		FORegion region = stack.getRegion();
		int available_b_p_d = region.content_block_progression_dimension;
		Formatter1ColNoFootnotes formatter = new Formatter1ColNoFootnotes(region.allocation_block_progression_dimension);
		formatter.formatFootnoteReferenceArea(rc, region, stack, blocks, available_b_p_d, spacing, overflow);
	}
	
	private void positionBeforeFloats(RenderingContext rc, AreaStack existing_stack, FORegion region) {
		/*
		 * We produce a new stack, because we don't want the before floats
		 * to be children of the FORegion/MainReferenceArea.
		 */
		AreaStack stack = new AreaStack(existing_stack,3);
		
		GenericList floats = region.getUnpositionedBeforeFloats();
		// With no unpositioned before floats, the region and its main reference area stay as they
		// were.
		if( GenericList.empty(floats) ) {
			return;
		}
		GenericList overflow = new GenericList();
		Formatter1ColNoFootnotes formatter = new Formatter1ColNoFootnotes(region.allocation_block_progression_dimension);
		Spacing spacing = new Spacing(true);
		// Floats may use the region's full allocation dimension rather than its content dimension.
		int available_b_p_d = region.allocation_block_progression_dimension;
		formatter.formatBeforeFloatReferenceArea(rc,region,stack,floats,available_b_p_d,spacing,overflow);
		// The main area is resized only when every float fits; on overflow, the float list and
		// main area stay unchanged. For example, floats 2000 tall turn a main area of 10000 at
		// offset 0 into 8000 at offset 2000.
		if( GenericList.empty(overflow) ) {
			BeforeFloatReferenceArea before_float_ref_area = region.getBeforeFloatReferenceArea();
			if (before_float_ref_area != null) {
				before_float_ref_area.recalcOwnBPD(rc);
				if (before_float_ref_area.allocation_block_progression_dimension != 0) {
					MainReferenceArea mra = region.getMainReferenceArea();
					if (mra != null) {
						mra.allocation_block_progression_dimension -= before_float_ref_area.allocation_block_progression_dimension;
						mra.content_block_progression_dimension -= before_float_ref_area.allocation_block_progression_dimension;
						mra.allocation_offset_before_edge += before_float_ref_area.allocation_block_progression_dimension;
					}
				}
			}
			// Emptying the list means later calls find no floats to place.
			floats.clear();
		}
	}

	/*
	* Controls whether a block can be fitted into part of a full region.
	*/
	public static boolean blockFits(RenderingContext rc, FORegion region, int bpdOfBlock, int spaceBefore, int available) {
		// A block fits when its space before plus its block-progression dimension is within the
		// space available. For example, 200 + 800 fits 1000 but not 999. A limited region also
		// accepts a non-fitting block whenever it is visible.
		boolean fits = spaceBefore + bpdOfBlock <= available;
		if( !fits && region.getIsLimited() ) {
			Visibility vis = region.getVisibility(rc);
			fits = vis.visible;
		}
		return fits;
	}
	
	/**
	 * True only when the space before alone exceeds what is available; equality still fits.
	 */
	public static boolean spaceBeforeDoesNotFit(int spaceBefore, int available) {
		return spaceBefore > available;
	}

	/*
	* Controls whether any part of a block can cross into the
	* following region - or should always be considered to be an overflow.
	* Currently always true.
	*/
	public static boolean blockCrossesEndOfRegion() {
		// Because this is true, splitCell always tries partial acceptance when a cell does not
		// fit.
		return true;
	}
	
	private void addSolutionsForAcceptingPartOfThisBlockToPageBreak(Solution sol, BlockLevelNode block, int remainingSpace) {
	}
	
	/**
	 * Asks the block for partial solutions for the remaining space and top-of-page flag, passed in
	 * a GetAreaContext. splitCell keeps sol only if sub-solutions were added.
	 */
	private void addSolutionsForAcceptingPartOfThisBlock(RenderingContext rc, AreaStack stack, Solution sol, BlockLevelNode block, int remainingSpace, boolean atTopOfPage) {
		GetAreaContext gac = new GetAreaContext();
		gac.setMps(remainingSpace);
		gac.setAtTopOfPage(atTopOfPage);
		block.getPartialSolutions(rc,stack,sol,gac);
	}

	/**
	 * Splits a fo:table-cell to fit into the given remaining space.
	 * Returns a tree of solutions that might demonstrate
	 * a sensible treatment.
	 */
	public SolutionTree splitCell(RenderingContext rc, AreaStack stack, FORegion region, FOTableCell block, int remainingSpace) {
		// Returns an empty tree when the space before alone cannot fit. The keep strengths both
		// start at zero, so every recorded keep strength is 0.
		SolutionTree tree = new SolutionTree();
		int keepWithNextStrength = 0;
		int nextBlockKeepWithPrevStrength = 0;
		boolean atTopOfPage = false;
		Solution sol = null;
		int blockProgressionDimensionOfBlock = block.content_block_progression_dimension;
		if( spaceBeforeDoesNotFit(block.space_before, remainingSpace) ) {
			return tree;
		}
		if( blockFits(rc,region,blockProgressionDimensionOfBlock,block.space_before,remainingSpace) ) {
			sol = new RegionSplittingSolution(null);
			// A fitting cell with a break among its children takes the break path, and that
			// solution is kept only if it gains sub-solutions.
			int brk = containsChildrenWithPageOrColumnBreaks(rc,block,false,false);
			if( brk != 0 ) {
				sol.keep_with_next_or_prev_strength = Math.max(keepWithNextStrength, nextBlockKeepWithPrevStrength);

				addSolutionsForAcceptingPartOfThisBlockToPageBreak(sol,block,remainingSpace);
				if( sol.getSubSolutionCount() > 0 ) {
					tree.solutions.push_back(sol);
				}
			} else {
				// Otherwise the whole cell is accepted. cumulative_b_p_d is its cumulative offset
				// from the region plus its content height; for example, 3000 + 1200 gives 4200.
				sol.addFullyAcceptedBlock(block);
				sol.keep_with_next_or_prev_strength = Math.max(keepWithNextStrength, nextBlockKeepWithPrevStrength);
				sol.cumulative_b_p_d = block.getCumulativeOffsetFromRegionV(stack) + blockProgressionDimensionOfBlock;
				tree.solutions.push_back(sol);
			}
		} else if( blockCrossesEndOfRegion() ) {
			// A cell that does not fit is offered for partial acceptance in the remaining space,
			// with atTopOfPage false.
			sol = new RegionSplittingSolution(null);
			addSolutionsForAcceptingPartOfThisBlock(rc,stack,sol,block,remainingSpace,atTopOfPage);
			if( sol.getSubSolutionCount() > 0 ) {
				tree.solutions.push_back(sol);
			}
		}
		return tree;
	}

	/* (non-Javadoc) Returns the type of break found among the children of the
	 * block, or 0 if there is none.
	 */
	public static int containsChildrenWithPageOrColumnBreaks(RenderingContext rc, ObjectWithAttributes block, boolean at_top_of_page, boolean at_top_of_column) {
		// Only IVisitable blocks are visited; for any other object, the result is what the
		// unvisited visitor reports.
		PageOrColumnBreakFindingVisitorExcludeTopLevel vis = new PageOrColumnBreakFindingVisitorExcludeTopLevel(block,at_top_of_page,at_top_of_column);
		if( block instanceof IVisitable ) {
			((IVisitable)block).accept(vis);
		}
		return vis.getBreak();
	}
	
	
	
}
