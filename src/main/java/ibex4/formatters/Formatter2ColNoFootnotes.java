/*
 * Lays out a page's main reference area as a vertical stack of span reference areas. Each area
 * holds either a single flow or several columns. format groups consecutive blocks with the same
 * span value into sets and lays each set out in turn through the one-column subformatter. Each
 * area's depth is added to the main area's running total, so later sets get only the space that
 * remains. Columned sets that are not last on the page are first tried at shorter depths to find
 * the shortest that still fits. Each method pops whatever it pushes on the AreaStack, and leftover
 * blocks go to the caller's overflow list.
 */
package ibex4.formatters;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.layout.SolutionSet;
import ibex4.layout.Spacing;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.regions.SpanReferenceArea_None;
import ibex4.regions.SubRegion;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.ContainsChildrenWithBreaksVisitor;

import java.util.Iterator;

public class Formatter2ColNoFootnotes {
	/**
	 * Full depth of the master region, handed to the one-column subformatter when it is built.
	 */
	private int _master_region_height;
	private FormatHelper _helper;
	private SolutionSet _solution_set=new SolutionSet();
	/**
	 * Does the actual block placement inside every normal-flow area this class creates, for both
	 * full-span and columned sets.
	 */
	private Formatter1ColNoFootnotes _subformatter;

	public Formatter2ColNoFootnotes(int master_region_height)
	{
		super();
		_master_region_height=master_region_height;
		_helper=new FormatHelper();
		_subformatter=new Formatter1ColNoFootnotes(_master_region_height);
	}
	/**
	 * Splits blocks into runs of consecutive nodes whose specified span values are equal, keeping
	 * page order. For example, spans all, all, none, all give three sets: [1,2], [3], [4]. A value
	 * that returns after a change starts a new set rather than joining the earlier one, and empty
	 * input gives an empty list.
	 */
	private GenericList getSRASets(GenericList blocks)
	{
		GenericList candidates=new GenericList(blocks);
		GenericList sra_sets=new GenericList();
		GenericList current_set=null;
		BlockOrInlineLevelNode prev=null;
		while (!GenericList.empty(candidates)) {
			BlockLevelNode node=(BlockLevelNode)candidates.remove_first();
			// The first node always opens a set; after that, a new set opens whenever the span
			// differs from the previous node's.
			if (prev==null) {
				current_set=new GenericList();
				current_set.push_back(node);
				sra_sets.push_back(current_set);
			} else if (prev.get(Ids.SPAN).getSpecifiedWithUnits()
					.equals(node.get(Ids.SPAN).getSpecifiedWithUnits())) {
				current_set.push_back(node);
			} else {
				current_set=new GenericList();
				current_set.push_back(node);
				sra_sets.push_back(current_set);
			}
			prev=node;
		}
		return sra_sets;
	}
	/**
	 * Returns the result of the last set laid out. When a set leaves overflow or ends with a
	 * page-break type, its overflow and all later sets go to overflow and the loop stops. Empty
	 * span areas are then pruned, and trailing blocks bound by keeps may be moved to overflow.
	 */
	public FormattingResult format(RenderingContext rc, FORegion region, AreaStack stack, GenericList blocks, int available_b_p_d, Spacing spacing, GenericList overflow)
	{
		Spacing sp=(Spacing)spacing.clone();
		GenericList sra_sets=getSRASets(blocks);
		MainReferenceArea mra=region.getMainReferenceArea();
		// The main area stays on the stack for the whole loop; the positioning methods read the
		// remaining space from stack.getSubRegion as allocation minus cumulative depth.
		stack.push(mra);
		GenericList overflow_from_span=new GenericList(); // overflow from the span reference area currently being formatted
		SpanReferenceArea new_sra=null;
		// Both flags turn false once any area with positive depth is placed; at_top_of_column is
		// passed only to span-type-0 sets.
		boolean at_top_of_page=true;
		boolean at_top_of_column=true;
		FormattingResult formatting_result=new FormattingResult();
		for (int sra_set_index=0;sra_set_index<sra_sets.size();sra_set_index++) {
			// Only the last set is laid out at the full remaining depth without searching for a
			// shorter one.
			boolean is_last_sra=(sra_set_index+1>=sra_sets.size());
			GenericList current_sra_set=(GenericList)sra_sets.getAt(sra_set_index);
			BlockLevelNode first_in_set=(BlockLevelNode)current_sra_set.first();
			// Each set starts from its own clone of the caller's spacing, not from whatever the
			// previous set left.
			Spacing spacing_clone=(Spacing)spacing.clone();
			// Span type 0 goes to positionSpanAll with one flow area; any other type goes to the
			// columned path.
			if (first_in_set.getSpanType()==0) {
				formatting_result=positionSpanAll(rc, stack, current_sra_set, spacing_clone, overflow_from_span, at_top_of_page, at_top_of_column, sra_set_index);
				new_sra=formatting_result.sra;
			} else {
				formatting_result=positionSpanNone(rc, stack, current_sra_set, spacing_clone, overflow_from_span, is_last_sra, at_top_of_page, sra_set_index);
				new_sra=formatting_result.sra;
			}
			// Only areas with positive depth count. Their depth is added to the main area's
			// cumulative total, which is how later sets see less space. For example, an allocation
			// of 100000 with sets of 30000 and 20000 leaves 50000 for the third.
			if (new_sra.allocation_block_progression_dimension>0) {
				at_top_of_page=false;
				at_top_of_column=false;
				mra.cumulative_block_progression_dimension+=new_sra.allocation_block_progression_dimension;
			}
			if (!GenericList.empty(overflow_from_span) || formatting_result.getIsAPageBreak()) {
				if (!GenericList.empty(overflow_from_span)) {
					overflow.add_range(overflow_from_span);
				}
				// The current index is passed so the helper can add the sets after it to overflow.
				_helper.addAllRemainingSRASetsToOverflow(sra_sets, sra_set_index, overflow);
				break;
			}
		}
		GenericList span_reference_areas=mra.getChildren();
		// With one span area or none there is nothing to tidy. Otherwise areas with no blocks are
		// filtered out, and the children list is rebuilt only if some were dropped.
		if (GenericList.size(span_reference_areas)>1) {
			GenericList retained=new GenericList();
			Iterator sraitr=span_reference_areas.iterator();
			while (sraitr.hasNext()) {
				SpanReferenceArea sra=(SpanReferenceArea)sraitr.next();
				if (sra.getHasAnyBlocks()) {
					retained.push_back(sra);
				}
			}
			if (GenericList.size(retained)!=GenericList.size(span_reference_areas)) {
				span_reference_areas.clear();
				span_reference_areas.add_range(retained);
			}
			if (GenericList.size(span_reference_areas)>1) {
				// If any blocks moved back to overflow, the returned result is flagged as
				// overflowing even if the set itself fit.
				boolean removed_any_blocks=removeKeptSpanReferenceAreas(rc,mra,overflow);
				if (removed_any_blocks && formatting_result!=null && !formatting_result.overflow) {
					formatting_result.overflow=true;
				}
			}
		}
		stack.pop();
		return formatting_result;
	}
	/**
	 * Lays out a span-type-0 set in a new span area holding one normal-flow area (index 0). The
	 * subformatter gets the main area's allocation minus its cumulative depth. The span and flow
	 * areas are pushed in that order and popped in reverse, so the stack is unchanged on return.
	 * The span area is stored on the result so format can add its depth.
	 */
	private FormattingResult positionSpanAll(RenderingContext rc, AreaStack stack, GenericList blocks, Spacing spacing, GenericList overflow, boolean at_top_of_page, boolean at_top_of_column, int sra_number)
	{
		SpanReferenceArea sra=_helper.createSRA_All(rc,stack);
		_helper.positionSRA(rc,stack,sra);
		stack.push(sra);
		NormalFlowReferenceArea nra=_helper.createNRA(rc,stack,0);
		stack.push(nra);
		FORegion region=stack.getRegion();
		SubRegion mra=stack.getSubRegion();
		FormattingResult formatting_result=_subformatter.format_score_cut(rc, region, stack, blocks, 
				mra.allocation_block_progression_dimension-mra.cumulative_block_progression_dimension, 
				spacing, overflow, true, true, at_top_of_page, at_top_of_column,sra_number);
		stack.pop();//nra
		stack.pop();//sra
		formatting_result.sra=sra;
		return formatting_result;
	}
	/**
	 * The last set on the page fills its columns to the whole remaining depth. Every earlier
	 * columned set goes through the depth search, so it takes the shortest depth found that still
	 * holds it.
	 */
	private FormattingResult positionSpanNone(RenderingContext rc, AreaStack stack, GenericList blocks, Spacing spacing, GenericList overflow, boolean is_last_sra, boolean at_top_of_page, int sra_number)
	{
		SubRegion mra=stack.getSubRegion();
		int available_b_p_d_100=(mra.allocation_block_progression_dimension-mra.cumulative_block_progression_dimension);
		boolean do_rearrange=(!is_last_sra);
		if (!do_rearrange) {
			return positionSpanNone_NoRearrange(rc, stack, blocks, spacing, overflow, at_top_of_page, sra_number);
		}
		return positionSpanNone_Rearrange(rc, stack, blocks, spacing, overflow, is_last_sra, at_top_of_page, sra_number);
	}
	/**
	 * One layout at the whole remaining depth; blocks that fit in no column end up in overflow.
	 */
	private FormattingResult positionSpanNone_NoRearrange(RenderingContext rc, AreaStack stack, GenericList blocks, Spacing spacing, GenericList overflow, boolean at_top_of_page, int sra_number)
	{
		SubRegion mra=stack.getSubRegion();
		int available_b_p_d_100=(mra.allocation_block_progression_dimension-mra.cumulative_block_progression_dimension);
		FormattingResult formatting_result=layoutEachColumn(rc,stack,available_b_p_d_100,blocks,spacing,overflow,at_top_of_page,sra_number);
		return formatting_result;
	}
	/**
	 * Narrows the search range held in data. A trial that leaves no overflow and no pending
	 * keep-with-next count lowers av_max to this depth; any other trial raises av_min to it.
	 * Fitting trials are recorded, with whether the left column came out smaller, only when
	 * record_this_attempt is set and attempts is non-null. The cloned blocks are returned so the
	 * caller can read positions from the trial.
	 */
	private GenericList positionSpanNone_Rearrange_OneAttempt(RenderingContext rc, AreaStack stack, GenericList blocks, Spacing spacing, GenericList overflow, boolean is_last_sra, boolean at_top_of_page, int sra_number, int avail_this_attempt, SubRegion mra, AttemptData data, GenericList attempts, boolean record_this_attempt)
	{
		// lay out a copy of the blocks at the given depth, then discard the trial sra
		GenericList cloned_blocks=clone(blocks);
		Spacing clone_spacing=(Spacing)spacing.clone();
		GenericList try_overflow=new GenericList();
		// Recomputed here: only the first span set on the page is laid out as at the top of the
		// page.
		at_top_of_page=(sra_number==0);
		FormattingResult interim=layoutEachColumn(rc,stack,avail_this_attempt,cloned_blocks,clone_spacing,try_overflow,at_top_of_page,sra_number);
		SpanReferenceArea try_sra=interim.sra;
		// layoutEachColumn left the trial span area as the main area's last child; removing it
		// keeps trials off the page.
		mra.getChildren().remove_last();
		if (GenericList.empty(try_overflow) && interim.keep_with_next_blocks_count<=0) {
			// everything fit - this depth is an upper bound
			data.av_max=avail_this_attempt;
			if (record_this_attempt && attempts!=null) {
				RearrangeAttempt att=new RearrangeAttempt(avail_this_attempt);
				if (interim!=null && interim.sra!=null) {
					att.left_col_is_smaller=interim.sra.getLeftColumnIsSmaller();
				}
				attempts.push_back(att);
			}
		} else {
			data.av_min=avail_this_attempt;
		}
		return cloned_blocks;
	}
	/**
	 * Searches for the shortest column depth at which the whole set fits, preferring depths where
	 * the left column is not the smaller one, then lays out the real blocks once at that depth.
	 * Sets whose blocks contain breaks skip the search and take the full remaining depth.
	 */
	private FormattingResult positionSpanNone_Rearrange(RenderingContext rc, AreaStack stack, GenericList blocks, Spacing spacing, GenericList overflow, boolean is_last_sra, boolean at_top_of_page, int sra_number)
	{
		SubRegion mra=stack.getSubRegion();
		int available_b_p_d_100=(mra.allocation_block_progression_dimension-mra.cumulative_block_progression_dimension);
		ContainsChildrenWithBreaksVisitor vis=new ContainsChildrenWithBreaksVisitor(true, true, at_top_of_page);
		blocks.accept(vis);
		if (vis.getResult()) {
			FormattingResult formatting_result_nr=layoutEachColumn(rc,stack,available_b_p_d_100,blocks,spacing,overflow,at_top_of_page,sra_number);
			return formatting_result_nr;
		}
		GenericList attempts=new GenericList();
		int max_attempts=30;
		int avail_this_attempt=available_b_p_d_100;
		AttemptData data=new AttemptData();
		data.av_min=0;
		data.av_max=available_b_p_d_100;
		int avail_last_attempt=0;
		int min_delta=6000;
		// binary search for the smallest depth at which all blocks still fit
		for (int attempt=0;attempt<max_attempts;attempt++) {
			// With 100000 available, the first trial runs at 50000, the next at 25000 if that fit
			// or at 75000 if not, and so on. If the loop stops before trying, this holds the
			// untried midpoint, which the fallback below reuses.
			avail_this_attempt=data.av_min+(data.av_max-data.av_min)/2;
			// The search stops after 30 trials, when the new midpoint is less than 6000 from the
			// previous trial, or when it falls below 12000.
			if (Math.abs(avail_this_attempt-avail_last_attempt)<min_delta || avail_this_attempt<12000) {
				break;
			}
			positionSpanNone_Rearrange_OneAttempt(rc, stack, blocks, spacing, overflow, is_last_sra, at_top_of_page, sra_number, avail_this_attempt, mra, data, attempts, true);
			avail_last_attempt=avail_this_attempt;
		}
		// A balanced attempt is one where the left column was not the smaller one.
		boolean found_balanced=false;
		Iterator attemptitr=attempts.iterator();
		while (attemptitr.hasNext()) {
			RearrangeAttempt attempt=(RearrangeAttempt)attemptitr.next();
			if (!attempt.left_col_is_smaller) {
				found_balanced=true;
				break;
			}
		}
		if (!found_balanced) {
			// try depths at block starts in the lower half of the available space
			GenericList cloned_blocks=positionSpanNone_Rearrange_OneAttempt(rc, stack, blocks, spacing, overflow, is_last_sra, at_top_of_page, sra_number, Integer.MAX_VALUE, mra, data, null, false);
			if (!GenericList.empty(cloned_blocks)) {
				GenericList heights=new GenericList();
				Iterator blockitr=cloned_blocks.iterator();
				while (blockitr.hasNext()) {
					ObjectWithAttributes block=(ObjectWithAttributes)blockitr.next();
					int start=block.allocation_offset_before_edge;
					// Only start offsets of at least half the available depth become candidates.
					// For example, with 100000 available, blocks starting at 30000, 55000 and
					// 80000 yield trials at 55000 and 80000.
					if (start>=available_b_p_d_100/2) {
						heights.push_back(start);
					}
				}
				for (int i=0;i<GenericList.size(heights);i++) {
					int height=heights.getInt(i);
					positionSpanNone_Rearrange_OneAttempt(rc, stack, blocks, spacing, overflow, is_last_sra, at_top_of_page, sra_number, height, mra, data, attempts, true);
				}
			}
		}
		if (GenericList.empty(attempts)) {
			// No trial fit: the first set on the page is simply laid out at full depth.
			if (sra_number==0) {
				FormattingResult sub_result=layoutEachColumn(rc,stack,available_b_p_d_100,blocks,spacing,overflow,at_top_of_page,sra_number);
				SpanReferenceArea sra=sub_result.sra;
				return sub_result;
			}
			GenericList working_set=clone(blocks);
			Spacing clone_spacing=(Spacing)spacing.clone();
			GenericList try_overflow=new GenericList();
			at_top_of_page=(sra_number==0);
			// For later sets, a trial at the last computed midpoint checks for pending
			// keep-with-next blocks. If there are any, the whole set moves to overflow and the
			// result is flagged, which makes format stop.
			FormattingResult interim=layoutEachColumn(rc,stack,avail_this_attempt,working_set,clone_spacing,try_overflow,at_top_of_page,sra_number);
			mra.getChildren().remove_last();
			if (interim.keep_with_next_blocks_count>0) {
				// push the whole set to the next page
				overflow.add_range(blocks);
				blocks.clear();
				interim.overflow=true;
				return interim;
			}
			FormattingResult sub_result=layoutEachColumn(rc,stack,available_b_p_d_100,blocks,spacing,overflow,at_top_of_page,sra_number);
			SpanReferenceArea sra=sub_result.sra;
			return sub_result;
		}
		// Picks the smallest recorded depth, limited to balanced attempts when any exist. For
		// example, attempts at 40000 (left smaller), 45000 and 52000 (both balanced) give 45000.
		int best_avail_all=available_b_p_d_100;
		int best_avail_balanced=available_b_p_d_100;
		boolean found_balanced_cols=false;
		Iterator attemptitr1=attempts.iterator();
		while (attemptitr1.hasNext()) {
			RearrangeAttempt attempt=(RearrangeAttempt)attemptitr1.next();
			if (!attempt.left_col_is_smaller) {
				found_balanced_cols=true;
				best_avail_balanced=Math.min(best_avail_balanced,attempt.depth);
			}
			best_avail_all=Math.min(best_avail_all,attempt.depth);
		}
		if (found_balanced_cols) {
			best_avail_all=best_avail_balanced;
		}
		// This layout is the one left on the page, using the original blocks, spacing and overflow
		// list.
		FormattingResult final_result=layoutEachColumn(rc,stack,best_avail_all,blocks,spacing,overflow,at_top_of_page,sra_number);
		return final_result;
	}
	/**
	 * Builds a new list holding each block's clone() in order, so trial layouts work on the clones
	 * rather than the caller's nodes.
	 */
	private GenericList clone(GenericList blocks)
	{
		GenericList working_set=new GenericList();
		Iterator blockitr=blocks.iterator();
		while (blockitr.hasNext()) {
			BlockLevelNode block=(BlockLevelNode)blockitr.next();
			BlockOrInlineLevelNode cloned=(BlockLevelNode)block.clone();
			working_set.push_back(cloned);
		}
		return working_set;
	}
	/**
	 * Creates a columned span area, positions it, and fills its columns left to right with the
	 * one-column subformatter, each column getting the blocks the previous one could not hold. For
	 * two columns and ten blocks, if column 0 holds six, column 1 gets the other four, and any it
	 * cannot hold join the caller's overflow. Trial callers discard the span area by removing the
	 * main area's last child.
	 */
	private FormattingResult layoutEachColumn(RenderingContext rc, AreaStack stack, int available_b_p_d, GenericList blocks, Spacing spacing, GenericList overflow, boolean at_top_of_page, int sra_number)
	{
		FORegion region=stack.getRegion();
		stack.getSubRegion();
		SpanReferenceArea_None sra=_helper.createSRA_None(rc,stack);
		_helper.positionSRA(rc,stack,sra);
		stack.push(sra);
		int cols=region.getColumnCount();
		GenericList blocks_for_column=new GenericList(blocks);
		FormattingResult formatting_result=new FormattingResult();
		int max_keep_with_next_count=0;
		for (int colno=0;colno<cols;colno++) {
			GenericList single_col_overflow=new GenericList();
			NormalFlowReferenceArea nra=_helper.createNRA_MultiColumn(rc,stack,colno);
			stack.push(nra);
			boolean at_top_of_column=true;
			// Every column starts as top of column; at_top_of_page is the same for all columns.
			FormattingResult result_of_column_format=_subformatter.format_score_cut_impl(rc, region, stack, blocks_for_column, available_b_p_d, spacing, single_col_overflow, true, true, at_top_of_page, at_top_of_column,sra_number);
			// The final result reports the largest keep-with-next count of any column, replacing
			// the per-branch value copied below.
			max_keep_with_next_count=Math.max(max_keep_with_next_count,result_of_column_format.keep_with_next_blocks_count);
			stack.pop();//nra
			// A column with no leftovers ends the set, so later columns stay empty.
			if (GenericList.empty(single_col_overflow)) {
				formatting_result.terminating_break_type=result_of_column_format.terminating_break_type;
				formatting_result.keep_with_next_blocks_count=result_of_column_format.keep_with_next_blocks_count;
				break;
			}
			// These are the break types getIsAPageBreak treats as page breaks: the leftovers go
			// straight to overflow instead of into the next column.
			if (result_of_column_format.terminating_break_type==5 
				|| result_of_column_format.terminating_break_type==4
				|| result_of_column_format.terminating_break_type==2
				|| result_of_column_format.terminating_break_type==3
			) {
				overflow.add_range(single_col_overflow);
				formatting_result.terminating_break_type=result_of_column_format.terminating_break_type;
				formatting_result.keep_with_next_blocks_count=result_of_column_format.keep_with_next_blocks_count;
				break;
			}
			// Leftovers from the last column have nowhere else to go but overflow.
			if (colno+1>=cols) {
				overflow.add_range(single_col_overflow);
				formatting_result.terminating_break_type=result_of_column_format.terminating_break_type;
				formatting_result.keep_with_next_blocks_count=result_of_column_format.keep_with_next_blocks_count;
				break;
			}
			// process additional columns
			blocks_for_column.clear();
			blocks_for_column.add_range(single_col_overflow);
		}
		stack.pop(); //sra
		formatting_result.sra=sra;
		formatting_result.keep_with_next_blocks_count=max_keep_with_next_count;
		return formatting_result;
	}
	private void removeKeptSpanReferenceAreas_Old(RenderingContext rc, MainReferenceArea mra, GenericList overflow) {
		// walk the sras from last added to first.
		// if last block in sra already has keep-with-next-on-page, move to overflow and continue in loop.
		// else if block in overflow already_has keep_with_prev_within_page, move stack of sras to overflow, continuing in loop.
		// else if sra previous to this one ends with keep_with_next, continue in loop, checking individual blocks, until
		// a block without keep_with_next_on_page is reached - move those blocks to overflow.
		// else break.
		GenericList span_reference_areas=mra.getChildren();
		if (GenericList.size(span_reference_areas)<2) {
			return;
		}
		GenericList sras_to_move_to_next_page=new GenericList();
		// Walks the span areas from last to first, collecting those to move. The last area is
		// judged against the overflow list, earlier ones by their own last block.
		for (int i=span_reference_areas.size()-1; i>=0; i--) {
			SpanReferenceArea current_sra=(SpanReferenceArea)span_reference_areas.getAt(i);
			if (i+1==span_reference_areas.size()) {
				// inspect last sra
				if (current_sra.getLastBlockHasKeepWithNextOnPage()) {
					sras_to_move_to_next_page.push_back(current_sra);
				} else {
					if (!GenericList.empty(overflow)) {
						ObjectWithAttributes first_on_next_page=(ObjectWithAttributes)overflow.last();
						if (first_on_next_page.getHasKeepWithPrevWithinPageOrColumn()) {
							sras_to_move_to_next_page.push_back(current_sra);
						} else {
							if (sras_to_move_to_next_page.empty()) {
								return;
							}
						}
					} else {
						if (sras_to_move_to_next_page.empty()) {
							return;
						}
					}
				}
			} else {
				if (current_sra.getLastBlockHasKeepWithNextOnPage()) {
					sras_to_move_to_next_page.push_back(current_sra);
				} else {
					SpanReferenceArea sra_after_current_one=(SpanReferenceArea)span_reference_areas.getAt(i);
					if (sra_after_current_one.getFirstBlockHasKeepWithPrevOnPage()) {
						sras_to_move_to_next_page.push_back(current_sra);
					} else {
						break;
					}
				}
			}
		}
		if (GenericList.empty(sras_to_move_to_next_page)) {
			return;
		}
		// If every area would move, nothing is removed, so the page keeps some content.
		if (GenericList.size(sras_to_move_to_next_page)==GenericList.size(span_reference_areas)) {
			return;
		}
		// if we got to this point, then there is a need to remove at least one block to the next page
		SpanReferenceArea first_sra=(SpanReferenceArea)sras_to_move_to_next_page.remove_first();
		Iterator sraitr=sras_to_move_to_next_page.iterator();
		while (sraitr.hasNext()) {
			SpanReferenceArea sra=(SpanReferenceArea)sraitr.next();
			GenericList blocks=new GenericList();
			sra.getPositionedBlocksFromAll_SRA_NRA(blocks);
			if (!GenericList.empty(blocks)) {
				overflow.push_front_range(blocks);
			}
			span_reference_areas.remove(sra);
		}
		// at this point, first_sra stands just above and possibly connected to our overflow area
		GenericList all_blocks_in_first_sra=new GenericList();
		first_sra.getPositionedBlocksFromAll_SRA_NRA(all_blocks_in_first_sra);
		GenericList keep_list=new GenericList();
		// iterate through blocks and find those which need to stay
		for (int i=all_blocks_in_first_sra.size()-1; i>=0; i--) {
			BlockLevelNode block_level=(BlockLevelNode)all_blocks_in_first_sra.getAt(i);
			if (i+1==all_blocks_in_first_sra.size()) {
				keep_list.push_back(block_level);
			} else if (block_level.getKeepWithNextOnPage()) {
				keep_list.push_back(block_level);
			} else {
				// current block is not to stay - so look at next block.
				BlockLevelNode block_level_after_current_one=(BlockLevelNode)all_blocks_in_first_sra.getAt(i);
				if (block_level_after_current_one.getHasKeepWithPrevWithinPage()) {
					keep_list.push_back(block_level);
				} else {
					break;
				}
			}
		}
		overflow.push_front_range(keep_list);
		// now, go find and remove those blocks from first_sra.
		GenericList columns=first_sra.getChildren();
		if (columns==null) {
			return;
		}
		int removed=0;
		// Removes as many blocks as keep_list holds, taking each column's last blocks from the
		// rightmost column leftwards. A missing column or child list ends the method.
		for (int col=columns.size()-1;col>=0 && removed<keep_list.size();col--) {
			NormalFlowReferenceArea nra=(NormalFlowReferenceArea)columns.getAt(col);
			if (nra==null) {
				return;
			}
			GenericList blocks_in_col=nra.getChildren();
			if (blocks_in_col==null) {
				return;
			}
			while (removed<keep_list.size() && blocks_in_col.size()>0) {
				blocks_in_col.remove_last();
				removed++;
			}
		}
	}
	/**
	 * Moves the trailing run of page blocks bound by keeps to the front of overflow and returns
	 * true if any moved. Nothing moves when overflow is empty, when fewer than two span areas
	 * exist, when the last block breaks freely from the first overflow block, or when every block
	 * would move.
	 */
	private boolean removeKeptSpanReferenceAreas(RenderingContext rc, MainReferenceArea mra, GenericList overflow) {
		if (GenericList.empty(overflow)) {
			return false;
		}
		GenericList span_reference_areas=mra.getChildren();
		if (GenericList.size(span_reference_areas)<2) {
			return false;
		}
		// Flattens the blocks of all span and flow areas in page order, pairing each with the flow
		// area that holds it so it can be removed later.
		GenericList all_top_level_blocks=new GenericList();
		Iterator sraitr=span_reference_areas.iterator();
		while (sraitr.hasNext()) {
			SpanReferenceArea sra=(SpanReferenceArea)sraitr.next();
			if (!sra.empty()) {
				Iterator nraitr=sra.getChildren().iterator();
				while (nraitr.hasNext()) {
					NormalFlowReferenceArea nra=(NormalFlowReferenceArea)nraitr.next();
					GenericList blocks_in_nra=new GenericList();
					nra.getPositionedBlocks(blocks_in_nra);
					if (!GenericList.empty(blocks_in_nra)) {
						Iterator blockitr=blocks_in_nra.iterator();
						while (blockitr.hasNext()) {
							BlockLevelNode block=(BlockLevelNode)blockitr.next();
							LinkStructure ls=new LinkStructure();
							ls.block=block;
							ls.nra=nra;
							ls.sra=sra;
							all_top_level_blocks.push_back(ls);
						}
					}
				}
			}
		}
		if (GenericList.empty(all_top_level_blocks)) {
			return false;
		}
		GenericList blocks_to_drop=new GenericList();
		// iterate backwards through list of all blocks to determine which ones to drop
		for (int i=all_top_level_blocks.size()-1; i>=0; i--) {
			LinkStructure ls=(LinkStructure)all_top_level_blocks.getAt(i);
			if (i==all_top_level_blocks.size()-1) {
				// inspect last block
				if (ls.block.getHasKeepWithNextWithinPageOrColumn()) {
					blocks_to_drop.push_back(ls);
				} else {
					ObjectWithAttributes first_in_overflow=(ObjectWithAttributes)overflow.first();
					// An empty first overflow entry means there is nothing to stay with, so
					// nothing moves.
					if (first_in_overflow==null) return false;
					if (first_in_overflow.getHasKeepWithPrevWithinPageOrColumn()) {
						blocks_to_drop.push_back(ls);
					} else {
						return false;
					}
				}
			} else {
				// inspect other than last block
				if (ls.block.getHasKeepWithNextWithinPageOrColumn()) {
					ls.keep_with_next=true;
					blocks_to_drop.push_back(ls);
				} else {
					LinkStructure ls_prior=(LinkStructure)all_top_level_blocks.getAt(i+1); // i+1 is to take care of the fact that this is reverse
					if (ls_prior.block.getHasKeepWithPrevWithinPageOrColumn()) {
						ls_prior.keep_with_prev=true;
						blocks_to_drop.push_back(ls);
					} else {
						break;
					}
				}
			}
		}
		// Dropping every block would leave the page empty, so the page is left as it is.
		if (GenericList.size(blocks_to_drop)==GenericList.size(all_top_level_blocks)) {
			return false;
		}
		boolean moved_to_overflow=false;
		Iterator lsitr=blocks_to_drop.iterator();
		// blocks_to_drop runs bottom-up, so pushing each to the front restores page order. With
		// drops C then B and overflow [D], overflow becomes [C, D] and then [B, C, D].
		while (lsitr.hasNext()) {
			LinkStructure ls=(LinkStructure)lsitr.next();
			// The block leaves its own flow area; its span area stays on the page even if it
			// becomes empty.
			ls.nra.removePositionedBlock(ls.block);
			overflow.push_front(ls.block);
			moved_to_overflow=true;
		}
		return moved_to_overflow;
	}
}
