/*
 * Decides whether an element split across horizontally arranged children can be taken whole.
 * consolidate first consolidates each sub-solution with this one as parent. It then marks this
 * solution accepted when every sub-solution is accepted and their number equals the split block's
 * child count.
 */
package ibex4.layout;

import ibex4.collections.GenericList;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

public abstract class HorizontalChildrenSolution extends Solution {

	public HorizontalChildrenSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}

	@Override
	public void consolidate(Solution parent_solution, FormattingResult result_of_layout)
	{
		// An accepted solution returns without consolidating its sub-solutions again.
		if(accept_entire_element)
			return;

		// Stays -1 when the split element is null or not a BlockLevelNode. A list size is never
		// negative, so such a solution is never accepted here.
		int count_of_real_children = -1;

		ObjectWithAttributes block_being_split = getBlockBeingSplit();
		if(block_being_split != null && block_being_split instanceof BlockLevelNode)
		{
			BlockLevelNode bln = (BlockLevelNode) block_being_split;
			count_of_real_children = bln.getCountOfChildren();
		}

		// With no sub-solutions the element stays unaccepted.
		if(getSubSolutionCount() == 0) {
			return;
		} else {
			for(Iterator subitr = getSubSolutions().iterator(); subitr.hasNext();) {
				Solution sub = (Solution) subitr.next();
				sub.consolidate(this, result_of_layout);
			}
			boolean all_complete = true;
			for(Iterator subitr = getSubSolutions().iterator(); subitr.hasNext();) {
				Solution sub = (Solution) subitr.next();
				if(! sub.accept_entire_element) {
					all_complete = false;
					break;
				}
			}
			//The whole element is accepted only if every child is complete and all children are accounted for.
			if(all_complete && GenericList.size(_sub_solutions) == count_of_real_children) {
				// For example, three children with three accepted sub-solutions are accepted; with
				// only two sub-solutions the element stays unaccepted.
				accept_entire_element = true;
			}
		}

	}

}
