package ibex4.layout;

import ibex4.collections.GenericList;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.utils.object;

import java.util.Iterator;

public abstract class Solution implements IVisitable {
	public static int __id;
	public int id = __id++;

	public int cumulative_b_p_d;
	public int footnote_count;
	public int footnotes_attempted;
	/*
	 * We'll store fully accepted blocks here - these
	 * blocks are visited *before* any
	 * children on the subsolutions list.
	 */
	public GenericList fully_accepted_blocks_collection = new GenericList();
	
	/*
	 * If this is true, the block being split is visited
	 * as a whole, rather than the accepted blocks and
	 * subsolutions.
	 */
	public boolean accept_entire_element;
	
	public boolean accept_nothing;
	
	/*
	 * A solution demonstrating no additional blocks being
	 * added simply demonstrates the amount of space taken
	 * by the accepted blocks; if more space is available
	 * on the region, by attempting to accept the next block,
	 * we may find that we cannot, because we would like to
	 * keep it together with the ones we have accepted.
	 * 
	 * Since we are looking for a maximally beneficial
	 * solution, we might want to consider the fact that
	 * the block we would like to accept is not there.
	 * 
	 * To this end, we have added a new property, much like
	 * the unsatisfied_rowspan_requirement, that demonstrates
	 * whether we would like to keep together the children
	 * we have accepted with a block we did *not* accept.
	 */
	public int keep_with_next_or_prev_strength;
	
	/*
	 * The number of blocks at the end of the list of accepted
	 * children that we would like to keep together.
	 */
	public int keep_with_next_blocks_count;
	
	// A table row might have a requirement on span rows lying
	// below.  We keep track of how much space is missing; this
	// is set to the required height minus the height in the given
	// solution.  If it is non-positive, we consider the
	// requirement satisfied, and it will not be applied to the
	// row, if it is positioned.  If it is positive or zero, we
	// still expect the row to be positionable, though if it is
	// zero, we can expect it not to be grown.
	//
	// This is calculated by the cell's spanned rows.
	public int unsatisfied_rowspan_requirement;
	
	// This is calculated by the cell's spanned rows.
	public int coverage;
	
	public int terminating_break_type = 0;
	
	protected GenericList _sub_solutions;
	protected ObjectWithAttributes _block_being_split;

	public Solution bestChild;
	public int score;

	public Solution(ObjectWithAttributes splitee) {
		_block_being_split = splitee;
	}

	public Solution getSubsolutionFor(BlockLevelNode node) {
		if( _sub_solutions == null ) {
			return null;
		}
		Iterator subitr = _sub_solutions.iterator();
		while( subitr.hasNext() ) {
			Solution sub = (Solution)subitr.next();
			if( object.ReferenceEquals(sub.getBlockBeingSplit(),node) ) {
				return sub;
			}
		}
		return null;
	}

	public ObjectWithAttributes getBlockBeingSplit() {
		return _block_being_split;
	}

	public void clearSubSolutions() {
		if( _sub_solutions != null ) {
			_sub_solutions.clear();
		}
	}

	public void addChild(Solution child) {
		if( _sub_solutions == null ) {
			_sub_solutions = new GenericList();
		}
		_sub_solutions.push_back(child);
	}

	public GenericList getSubSolutions() {
		return _sub_solutions;
	}

	public void clear() {
		if( _sub_solutions != null ) {
			_sub_solutions.clear();
		}
	}

	public void push_back(Solution s) {
		addChild(s);
	}

	public int getSubSolutionCount() {
		if( _sub_solutions == null ) {
			return 0;
		}
		return _sub_solutions.size();
	}

	public boolean getChildrenAreVertical() {
		return !getChildrenAreHorizontal();
	}

	public boolean getChildrenAreHorizontal() {
		if( _block_being_split != null ) {
			return _block_being_split.getHasMoreThanOneBlockHorizontally();
		} else {
			if( this instanceof RegionSplittingSolution ) {
				return false;
			}
		}
		return false;
	}
	
	protected void visitHeaderAndFooter(IVisitor visitor) {
	}
	
	/* (non-Javadoc)
	 * @see ibex4.interfaces.IVisitable#accept(ibex4.interfaces.IVisitor)
	 */
	public void accept(IVisitor visitor) {
		if( accept_entire_element ) {
			if( _block_being_split != null ) {
				((IVisitable)_block_being_split).accept(visitor);
			} else {
				// Nothing to do
			}
		} else {
			if( !GenericList.empty(fully_accepted_blocks_collection) ) {
				fully_accepted_blocks_collection.accept(visitor);
			}
			visitHeaderAndFooter(visitor);
			if( !GenericList.empty(_sub_solutions) ) {
				_sub_solutions.accept(visitor);
			}
		}
	}


	/*
	 * Adds a block to the list of fully accepted blocks.
	 */
	public void addFullyAcceptedBlock(ObjectWithAttributes block) {
		fully_accepted_blocks_collection.push_back(block);
	}
	
	public void addFullyAcceptedBlocks(GenericList blocks, int number) {
		if( number == 0 || GenericList.empty(blocks) ) {
			return;
		}
		for( int i = 0; i < number; ++i ) {
			addFullyAcceptedBlock((ObjectWithAttributes)blocks.getAt(i));
		}
	}
	
	public void consolidate(Solution parent_solution, FormattingResult result_of_layout) {
	}
	
	
	/* (non-Javadoc) If there are subsolutions, the break type of the last one is
	 * returned; otherwise the terminating_break_type of this solution.
	 */
	public int getLowestBreakType() {
		if( GenericList.empty(_sub_solutions) ) {
			return terminating_break_type;
		}
		Solution last_child = (Solution)_sub_solutions.last();
		return last_child.getLowestBreakType();
	}
	

}
