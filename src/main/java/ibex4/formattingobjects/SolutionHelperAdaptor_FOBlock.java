/*
 * Adapts an FOBlock to the splitting helper. It walks the block's formatted lines and nested
 * blocks and reports whether widows and orphans forbid a split. It builds a head block of the same
 * class, moves lines or blocks into that head, and passes the head to the block's footnote
 * handling. Each call to getClassSpecificSolution wraps the block in a BlockSplittingSolution.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.BlockSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class SolutionHelperAdaptor_FOBlock extends SolutionHelperAdaptor {

	FOBlock _block;
	
	public SolutionHelperAdaptor_FOBlock(FOBlock block) {
		super(block);
		_block = block;
	}	
	
	/**
	 * Copies the block's widows and orphans counts into the child context, where later layout can
	 * use them.
	 */
	public void populateWidowOrphanValues(GetAreaContext childContext) {
		childContext.widows = _block.getWidows();
		childContext.orphans = _block.getOrphans();		
	}	
	
	public boolean getWidowsOrphansPreventSplit(boolean clipping) {
		int widows = _block.getWidows();
        int orphans = _block.getOrphans();
        // When clipping, both counts are set to zero before the block decides. For example, widows
        // 2 and orphans 3 on a clipped block are tested as 0 and 0.
        if (clipping) {        	
        	// if the block is clipped, widows and orphans are ignored
        	widows = 0;
        	orphans = 0;
        }					
		if (_block.getWidowsAndOrphansPreventSplit(widows, orphans)) {
			return true;
		}
		return false;		
	}
	
	public boolean empty() {
		return _block.empty();
	}
	
	public ObjectWithAttributes first() {
		// Returns null on an empty block; otherwise returns the first formatted line or nested
		// block, not a raw child.
		if (_block.empty()) {
			return null;
		}
		return _block.firstLineOrBlock();
	}

	public GenericList getChildElementsRO() {
		return _block.getFormattedLinesAndBlocks();
	}
	
	public ObjectWithAttributes remove_first() {
		// Returns null when there is no block or it is empty, so callers can loop until null.
		if (_block != null && !_block.empty()) {
			return _block.removeFirstLineOrBlockAndRemoveElementsFromFOTree();
		}
		return null;
	}	

	/**
	 * Returns true if there is a problem, in other words, if the block-level
	 * child cannot be split. 
	 */
	public boolean getTypeCannotBeSplit(ObjectWithAttributes obj) {
		// Lines and floats are reported unsplittable; a nested block may still be split.
		if ((obj instanceof FOFloatBase) || (obj instanceof FOLine)) {
			return true; // these jobs can't be split, they're already as small as they can be
		}
		return false;
	}
	
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		return _block.createObjectOfSameClass(rc);
	}
	
	/**
	 * Casts head to FOBlock, so head must be one; the head is passed to the block's
	 * fixFootnotesOnSplit.
	 */
	public void moveFootnotes(BlockLevelNode head) {
		_block.fixFootnotesOnSplit((FOBlock)head);		
	}
	
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		// A head that is not an FOBlock, or a child that is neither a line nor a block-level node,
		// is ignored without error.
		if (!(head instanceof FOBlock)) {return;}
		if (!(child instanceof FOLine || child instanceof BlockLevelNode)) {
			return;
		}
		
		FOBlock block = (FOBlock)head;
		
		// Lines and block-level nodes are added through separate push_back_formatted_element
		// overloads.
		if (child instanceof FOLine) {
			block.push_back_formatted_element((FOLine)child);
		} else if (child instanceof BlockLevelNode) {
			block.push_back_formatted_element((BlockLevelNode)child);
		}		
	}
	
	public Solution getClassSpecificSolution() {
		return new BlockSplittingSolution(_block);
	}	
	
	/**
	 * Delegates to the block, with accepted being the count handed in by the caller.
	 */
	public boolean getRemainingLinesAreNotEnoughForWidows(int accepted) {
		return _block.getRemainingLinesAreNotEnoughForWidows(accepted);
	}	
}
