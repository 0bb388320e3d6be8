package ibex4.layout;

import ibex4.collections.GenericList;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.NormalFlowReferenceArea;

import java.util.Iterator;

public abstract class VerticalChildrenSolution extends Solution {
 public VerticalChildrenSolution(ObjectWithAttributes splitee) {
   super(splitee);
 }
 
	
	
	/**
	 * Consolidates each of the _sub_solutions, then rolls up fully accepted sub solutions into
   * fully_accepted_blocks_collection. When all children of the block being split are accepted,
   * the whole element is marked as accepted.
	 */
	@Override public void consolidate(Solution parent_solution, FormattingResult result_of_layout) {
		if (this.accept_entire_element) return;
	  
    boolean can_be_accept_all = true;
	  int count_of_real_children = -1;
	  ObjectWithAttributes block_being_split = this.getBlockBeingSplit();
       
	  if (block_being_split != null) { 
        if ((block_being_split instanceof NormalFlowReferenceArea) && (result_of_layout != null)) {
           if ((result_of_layout.overflow == true) || (result_of_layout.terminating_break_type != 0)) {
              can_be_accept_all = false;
           }
        }
	    if (block_being_split instanceof BlockLevelNode) {
	      BlockLevelNode bln = (BlockLevelNode) block_being_split;
	      count_of_real_children = bln.getCountOfChildren();
	    }
	  }
	  if (this.getSubSolutionCount() != 0) { // still solutions at this level
			Iterator subitr = this.getSubSolutions().iterator();
			while (subitr.hasNext()) {
				Solution sub = (Solution)subitr.next();
				sub.consolidate(this, result_of_layout);
			}
      boolean all_complete = true;
			subitr = this.getSubSolutions().iterator(); 
			while (subitr.hasNext()) {
				Solution sub = (Solution)subitr.next();
				if (sub.accept_entire_element == false) {
				  all_complete = false;
				  break;
				}
			}
			if (all_complete) {
			  		if ((block_being_split != null) && (GenericList.size(this.fully_accepted_blocks_collection) + 1 == count_of_real_children) && (can_be_accept_all)) {
						this.accept_entire_element = true;
					} 
			}
		} else { // there are no solutions, do my sub_blocks belong to me now?
		  if ((GenericList.size(this.fully_accepted_blocks_collection) == count_of_real_children) && (can_be_accept_all)) {
				this.accept_entire_element = true;
			}
		}
      if (accept_entire_element) {
        this.clearSubSolutions();
      } else {
		int sub_count = this.getSubSolutionCount();
		if (sub_count == 1) {
			Solution the_sub = (Solution)_sub_solutions.getAt(0);
			if (the_sub.accept_entire_element) { // roll up the only child because it is done
				this.clearSubSolutions();
				this.fully_accepted_blocks_collection.push_back(the_sub.getBlockBeingSplit());
				if ((GenericList.size(this.fully_accepted_blocks_collection) == count_of_real_children) && (can_be_accept_all)) {
					this.accept_entire_element = true;
				} 
			}
		} else if (sub_count > 1) { // more than one solution
			Solution the_sub = (Solution)_sub_solutions.last();
			if (the_sub.accept_entire_element) { // roll up the last child because it is done
				_sub_solutions.remove_last();
				this.fully_accepted_blocks_collection.push_back(the_sub.getBlockBeingSplit());
				if ((GenericList.size(this.fully_accepted_blocks_collection) == count_of_real_children) && (can_be_accept_all)) {
					this.accept_entire_element = true;
				} 
			}
		}
      }
	}	
 
}
