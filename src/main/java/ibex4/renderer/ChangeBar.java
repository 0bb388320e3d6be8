/*
 * Tracks one change bar whose vertical extent covers all blocks added to it. addBlock collects
 * blocks, and updateDimensions sets the bar's top offset and height from each block's offset from
 * its normal-flow area. It also sets getShouldBeRendered true when at least one block was present.
 * clearBlocksList empties the list so the bar can collect again.
 */
package ibex4.renderer;

import ibex4.collections.GenericList;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

public class ChangeBar
	extends ObjectWithAttributes
	implements AnObjectWithBorders
{
	private GenericList _blocks_inside_bar;
	private boolean _should_be_rendered;

	public ChangeBar(RenderingContext rc) {
		super(rc);
		_blocks_inside_bar = new GenericList();
	}
	public boolean getShouldBeRendered() {
		return _should_be_rendered;
	}
	public void clearBlocksList() {
		_blocks_inside_bar.clear();
	}
	public void addBlock(ObjectWithAttributes block) {
		_blocks_inside_bar.push_back(block);
	}
	/**
	 * For blocks at 10..30 and 25..60 the bar ends with top 10 and height 50. With no blocks the
	 * old dimensions stay, but the bar is marked not to render.
	 */
	public void updateDimensions() {
		_should_be_rendered = false;
		if ( GenericList.empty(_blocks_inside_bar) ) {
			return;
		}
		boolean is_top_set = false;
		Iterator blockitr = _blocks_inside_bar.iterator();
		while (blockitr.hasNext()) {
			ObjectWithAttributes block = (ObjectWithAttributes) blockitr.next();
			int top_offset = block.getCumulativeOffsetFromNFRA_V(null);
			if ( is_top_set == false ) {
				this.allocation_offset_before_edge = top_offset;
				this.allocation_block_progression_dimension = block.allocation_block_progression_dimension;
				_should_be_rendered = true;
				is_top_set = true;
			} else {
				int block_bottom_offset = top_offset + block.allocation_block_progression_dimension;
				int current_bottom_offset = this.allocation_offset_before_edge + this.allocation_block_progression_dimension;
				this.allocation_offset_before_edge = Math.min(this.allocation_offset_before_edge, top_offset);
				this.allocation_block_progression_dimension = Math.max(block_bottom_offset, current_bottom_offset) - this.allocation_offset_before_edge;
			}
		}
	}
}
