package ibex4.regions;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.destinations.pdf.writers.NormalFlowReferenceAreaWriter;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

import java.util.Iterator;

/**
 * A single column of flowing blocks, holding BlockLevelNode children. Splitting and
 * partial-solution search go through SolutionHelper, with SolutionHelperAdaptor_NRA exposing the
 * children. recalcOwnBPDAfterLockCheck derives the height from the children, and accept walks the
 * children depth-first for a visitor.
 */
public class NormalFlowReferenceArea extends BlockLevelNode
  implements IPDFWritable, IVisitable, SupportsPartialSolutions, AReferenceArea
{
  private int _columnNumber;
  public NormalFlowReferenceArea(RenderingContext rc) {
    super(rc);
  }
  public IPDFWriter getWriter() {
    return new NormalFlowReferenceAreaWriter();
  }
  public NormalFlowReferenceArea setColumnNumber(int colno) { _columnNumber = colno; return this;}
  public int getColumnNumber() { return _columnNumber; }
  /**
   * A null or empty child list counts as 0 blocks.
   */
  public int getBlockCount() {
  	if (GenericList.empty(_children))
  		return 0;
    return _children.size();
  }
  public void push_back(BlockLevelNode block) {
  	if (block != null) {
  		// The parent is set before the block is appended, so each block added here points back to
  		// this area. Null blocks are skipped.
  		block.setParent(this);
  		_children.push_back(block);
        
  	}
  }
  public void getPositionedBlocks(GenericList results) {
  	if (!GenericList.empty(_children))
  		results.add_range(_children);
  }
  public void clear() {
  	if (!GenericList.empty(_children))
  		_children.clear();
  }
	public void accept(IVisitor visitor) {
		// push comes before visit, and pop runs even when the visitor has finished, so the
		// visitor's stack stays balanced.
		visitor.push(this);
		visitor.visit(this);
		if (!visitor.getFinished() && !GenericList.empty(_children)) {
	          _children.accept(visitor);
		}
		visitor.pop();
	}  

	public void recalcOwnBPDAfterLockCheck(RenderingContext rc) // same as SRA
	{
		int bpdBordersAndPadding = 0;
		allocation_block_progression_dimension = bpdBordersAndPadding;
		
		if (GenericList.empty(_children))
		  return;
		// Absolutely positioned blocks add nothing to the height. Example: two flowing blocks of
		// 100, each with 10 before and 5 after, plus one absolute block, give 230. With zero
		// borders and padding, the content height equals this allocation.
		for (Iterator nodeitr = _children.iterator();nodeitr.hasNext();)
		{
			BlockLevelNode node = (BlockLevelNode)nodeitr.next();
			if (!node.getIsAbsolutelyPositioned())
				allocation_block_progression_dimension += node.allocation_block_progression_dimension
					+ node.space_before +
					node.space_after;
		}
		content_block_progression_dimension = allocation_block_progression_dimension - bpdBordersAndPadding;
        
	}      
    public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context) {
     
        SolutionHelper solution_helper = new SolutionHelper();
        // Both getPartialSolutionsImpl and splitImpl wrap this area in a new adaptor, so
        // SolutionHelper sees its live child list.
        SolutionHelperAdaptor adapter = new SolutionHelperAdaptor_NRA(this);
        solution_helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, adapter);
    }
    
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		return null;
	}
	public void performPostLayoutExpansionAndAlignment(
		RenderingContext rc)
	{
		throw new RuntimeException("The method or operation is not implemented.");
	}
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack,
                                    FORegion region,
                                    Solution best,
                                    GenericList regionUnpositionedBlocks)
	{
        SolutionHelperAdaptor adapter = new SolutionHelperAdaptor_NRA(this);
        SolutionHelper solution_helper = new SolutionHelper();
        return solution_helper.splitForVerticalLayout(rc, stack, region, best, adapter, regionUnpositionedBlocks);
      
	}
	public void removePositionedBlock(BlockLevelNode block) {
		if (!GenericList.empty(_children))
			_children.remove(block);
	}

}
