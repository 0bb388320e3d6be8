/*
 * Positions floats inside a reference area and applies clear by pushing objects below earlier
 * floats. placeFloat narrows the reference area to the inferred float width for a while. It
 * positions the float on a copy of the stack cut back to that area, applies the float's clear and
 * drops it below lines already laid out. It then moves the float to the right when needed and
 * settles overlaps with floats already recorded for the area, by shifting it sideways or moving it
 * down. Finally it registers the float, lays out its children and restores the saved widths. All
 * offsets are cumulative from the reference area.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ValueCache2;
import ibex4.utils.object;

import java.util.Iterator;

public class FloatHelper {


	/**
	 * How far does the already-positioned flot overlap the correct side's edge of the block?
	 */
	public static int intrusion(RenderingContext rc, AreaStack stack,
			FOFloatBase flot, ObjectWithAttributes block) {
		int float_offset_from_ref_area = flot.getCumulativeOffsetFromReferenceAreaH(stack);
		int block_offset_from_ref_area = block.getCumulativeOffsetFromReferenceAreaH(stack);

		int intrusion = 0;

		// On the left side the intrusion is the float's end edge minus the block's start: a float
		// at 10 with width 100 against a block at 50 gives 60. On the right side it is the block's
		// end minus the float's start: a block at 0 with width 500 against a float at 420 gives
		// 80. A result of zero or less means no overlap.
		boolean flot_placing_left = flot.getIsEffectivelyLeft(rc);
		if(flot_placing_left)
		{
			intrusion = float_offset_from_ref_area + flot.allocation_inline_progression_dimension - block_offset_from_ref_area;
		}
		else
		{
			intrusion = block_offset_from_ref_area + block.allocation_inline_progression_dimension - float_offset_from_ref_area;
		}

		return intrusion;
	}

	/**
	 * left is handled as start and right as end, while both applies the start move and then the
	 * end move. none returns at once, and any value not listed changes nothing.
	 */
	public void adjustForClear(RenderingContext rc, AreaStack stack, ObjectWithAttributes ref_area, String clear, ObjectWithAttributes block)
	{
		if ("none".equals(clear)) {
			return;
		} else if ("start".equals(clear)) {
			placeObjectClearIsStart(rc, stack, ref_area, block);
		} else if ("left".equals(clear)) {
			placeObjectClearIsStart(rc, stack, ref_area, block);
		} else if ("end".equals(clear)) {
			placeObjectClearIsEnd(rc, stack, ref_area, block);
		} else if ("right".equals(clear)) {
			placeObjectClearIsEnd(rc, stack, ref_area, block);
		} else if ("inside".equals(clear)) {
			placeObjectClearIsInside(rc, stack, ref_area, block);
		} else if ("outside".equals(clear)) {
			placeObjectClearIsOutside(rc, stack, ref_area, block);
		} else if ("both".equals(clear)) {
			placeObjectClearIsStart(rc, stack, ref_area, block);
			placeObjectClearIsEnd(rc, stack, ref_area, block);
		}
	}

	/**
	 * Moves the block so it starts one unit below bottom. For a bottom of 300 and a block at 250
	 * the overlap is 50, so space_before and the before-edge offset each grow by 51. A bottom of
	 * zero or less, or a block already below it, leaves the block unchanged.
	 */
	private void moveDown(AreaStack stack, ObjectWithAttributes block, int bottom)
	{
		if (bottom <= 0) {
			return;
		}
		int block_offset_from_ref_area = block.getCumulativeOffsetFromReferenceAreaV(stack);

		int overlap = bottom - block_offset_from_ref_area;

		if (overlap > 0)
		{
			// Make space by increasing the amount of space before the block.
			block.space_before += overlap + 1;
			block.allocation_offset_before_edge += overlap + 1;
		}
	}

	/**
	 * The four clear helpers differ only in the side passed to getBottomOfLowestFloat.
	 */
	private void placeObjectClearIsStart(RenderingContext rc, AreaStack stack, ObjectWithAttributes ref_area, ObjectWithAttributes flot)
	{
		int bottom = ref_area.getBottomOfLowestFloat(rc, "start");

		moveDown(stack, flot, bottom);
	}
	private void placeObjectClearIsEnd(RenderingContext rc, AreaStack stack, ObjectWithAttributes ref_area, ObjectWithAttributes flot)
	{
		int bottom = ref_area.getBottomOfLowestFloat(rc, "end");

		moveDown(stack, flot, bottom);
	}
	private void placeObjectClearIsInside(RenderingContext rc, AreaStack stack, ObjectWithAttributes ref_area, ObjectWithAttributes flot)
	{
		int bottom = ref_area.getBottomOfLowestFloat(rc, "inside");

		moveDown(stack, flot, bottom);
	}
	private void placeObjectClearIsOutside(RenderingContext rc, AreaStack stack, ObjectWithAttributes ref_area, ObjectWithAttributes flot)
	{
		int bottom = ref_area.getBottomOfLowestFloat(rc, "outside");

		moveDown(stack, flot, bottom);
	}

	/**
	 * ref_area must be on the stack, because the copy is popped until its top is ref_area. block
	 * is the block whose laid-out lines the float must stay below.
	 */
	public void placeFloat(RenderingContext rc, AreaStack stack,
			ObjectWithAttributes ref_area, FOBlock block, FOFloatBase flot, int inferred_float_width)
	{
		// Saves both widths of the reference area before they are set to the inferred float width;
		// rollback restores them at the end.
		ValueCache2 cache_ref_area = new ValueCache2(ref_area);
		cache_ref_area.store("allocation_inline_progression_dimension").store("content_inline_progression_dimension");


		int original_content_i_p_d = ref_area.content_inline_progression_dimension;
		ref_area.allocation_inline_progression_dimension = inferred_float_width;
		ref_area.content_inline_progression_dimension = inferred_float_width;

		//~ Now get the render position
		AreaStack copy_of_stack = (AreaStack) stack.clone();

		//Pop the copied stack back to the reference area.
		while(!object.ReferenceEquals(copy_of_stack.peek(), ref_area)) {
			copy_of_stack.pop();
		}

		// With no space before and a cumulative depth of 0, the float first sits at the top of the
		// reference area. The clear and line checks below only move it down.
		flot.space_before = 0; 

		LayoutManager.positionChildBlock(rc, copy_of_stack, flot, 0);

		String float_clear = flot.get(Ids.CLEAR).getSpecifiedWithUnits();

		// Clear uses the full stack and not the trimmed copy.
		adjustForClear(rc, stack, ref_area, float_clear, flot);

		//next, we make sure the position of the float is below the lines already laid out
		int line_offset = block.getCumulativeOffsetFromReferenceAreaV(stack) + block.cumulative_block_progression_dimension;
		// For example, a block at 200 that already holds 150 of lines gives 350; a float at 300 is
		// then moved down by 50.
		int float_offset = flot.getCumulativeOffsetFromReferenceAreaV(stack);

		//Step.  Make sure the float is below the already laid out lines.
		if(float_offset < line_offset) {
			//Move the float down as much as necessary to line up with the first free line of the block.
			int diff = line_offset - float_offset;
			flot.allocation_offset_before_edge += diff;
		}

		// The float goes to the right when it is effectively right, when it is outside on an odd
		// page, or when it is inside on an even page.
		boolean move_to_right = false;
		boolean placing_new_float_right = flot.getIsEffectivelyRight(rc);
		if(placing_new_float_right) {
			move_to_right = true;
		} else {
			boolean current_page_is_odd = rc.getLogicalPageNumberIsOdd();
			if(current_page_is_odd && flot.getIsOutside()) {
				//swap
				move_to_right = true;
			} else if(! current_page_is_odd && flot.getIsInside()) {
				//swap
				move_to_right = true;
			}
		}

		if(move_to_right) {
			// Its start edge is set so its end meets the block's content end: a block width of 500
			// and a float width of 120 give 380.
			flot.allocation_offset_start_edge = block.content_inline_progression_dimension - flot.allocation_inline_progression_dimension;
		}

		GenericList all_floats = ref_area.getFloatsDescendantFromThisRefArea();

		// Keeps the largest intrusion from floats on the side opposite the new float. Starting at
		// 0 means a float that does not reach the block counts as no intrusion.
		int opposite_side_intrusion = 0;
		if(! GenericList.empty(all_floats)) {
			
			int this_float_cumulative_offset = flot.getCumulativeOffsetFromReferenceAreaH(stack);
			int block_cumulative_offset = block.getCumulativeOffsetFromReferenceAreaH(stack);

			for(Iterator other_floatitr = all_floats.iterator(); other_floatitr.hasNext();) {
				FOFloatBase other_float = (FOFloatBase) other_floatitr.next();
				boolean placing_other_left = other_float.getIsEffectivelyLeft(rc);
				boolean placing_other_right = other_float.getIsEffectivelyRight(rc);

				//Find the furthest intrusion from the opposite side.
				//Only floats on the other side from the new float count.
				if (placing_other_left && placing_new_float_right) {
					// Left float's end edge minus the block's start, as in intrusion: a float at 0
					// with width 150 against a block at 0 gives 150.
					int intrusion = other_float.getCumulativeOffsetFromReferenceAreaH(stack) + other_float.allocation_inline_progression_dimension - block_cumulative_offset;

					opposite_side_intrusion = Math.max(opposite_side_intrusion, intrusion);
				} else if (placing_other_right && !placing_new_float_right) {
					//the right float's start edge is measured from the block's end edge.
					int intrusion = block_cumulative_offset + block.content_inline_progression_dimension - other_float.getCumulativeOffsetFromReferenceAreaH(stack);

					opposite_side_intrusion = Math.max(opposite_side_intrusion, intrusion);
				}
			}

			// Second pass: floats that are neither left nor right are skipped. The new float's
			// offset is read again on every pass because earlier passes can shift it.
			for(Iterator other_floatitr = all_floats.iterator(); other_floatitr.hasNext();) {
				FOFloatBase other_float = (FOFloatBase) other_floatitr.next();
				boolean placing_other_left = other_float.getIsEffectivelyLeft(rc);
				boolean placing_other_right = other_float.getIsEffectivelyRight(rc);

				if(! (placing_other_left || placing_other_right)) {
					continue;
				}

				this_float_cumulative_offset = flot.getCumulativeOffsetFromReferenceAreaH(stack);
				int other_float_cumulative_offset = other_float.getCumulativeOffsetFromReferenceAreaH(stack);

				boolean move_float_down = false;
				// Only floats that share vertical space with the new float can force a move.
				if(other_float.getOverlapsVertically(stack, flot)) {
					if((! placing_new_float_right) && placing_other_left) {
						//Two floats going left to right.
						int left_intrusion = intrusion(rc, stack, other_float, flot);
						
						// Shift sideways only if the float still fits between both intrusions.
						// With a block of 500, a float of 120, a left intrusion of 100 and an
						// opposite intrusion of 150, 130 remains, so it shifts right by 100; an
						// opposite intrusion of 300 gives -20 and moves it down instead.
						if(block.content_inline_progression_dimension 
								- flot.allocation_inline_progression_dimension
								- left_intrusion 
								- opposite_side_intrusion >= 0) {
							flot.offsetObject(left_intrusion, 0);
						} else {
							move_float_down = true;
						}
					} else if((! placing_new_float_right) && placing_other_right) {
						//If the new float reaches into the other one to its right, move down.
						boolean overlap = this_float_cumulative_offset + flot.allocation_inline_progression_dimension
							> other_float_cumulative_offset; 
						if(overlap) {
							move_float_down = true;
						}
					} else if(placing_new_float_right && placing_other_left) {
						//If the other float reaches into the new one to its right, move down.
						boolean overlap = other_float_cumulative_offset + other_float.allocation_inline_progression_dimension 
							> this_float_cumulative_offset;
						if(overlap) {
							move_float_down = true;
						}
					} else if(placing_new_float_right && placing_other_right) {
						//Two floats going right to left.

						int right_intrusion = intrusion(rc, stack, other_float, flot); 
						// The same fit test as on the left, but the shift is toward the start.
						if(block.content_inline_progression_dimension 
								- flot.allocation_inline_progression_dimension
								- right_intrusion
								- opposite_side_intrusion >= 0) {
							flot.offsetObject(-right_intrusion, 0);
						} else {
							move_float_down = true;
						}
					}

					if(move_float_down) {
						// Places the float one unit below the other float: a before edge of 200
						// and a height of 80 give 281. Floats later in the loop are tested against
						// this new position.
						flot.allocation_offset_before_edge = other_float.allocation_offset_before_edge + other_float.allocation_block_progression_dimension + 1;
					}
				}
			}
		}

		//Say this is where the float goes.
		ref_area.addFloatToReferenceArea(flot);

		// Children are laid out on the trimmed copy with no height limit, no discarded overflow
		// and a new spacing context. The reference area still reports the inferred width at this
		// point; its saved widths are restored only afterwards.
		flot.positionChildBlocks(rc, copy_of_stack, Integer.MAX_VALUE, false, new Spacing(false));

		cache_ref_area.rollback();

		flot.setParent(ref_area);		
	}

}
