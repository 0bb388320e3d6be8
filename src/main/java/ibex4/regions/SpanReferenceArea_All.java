package ibex4.regions;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

import java.util.Iterator;

/**
 * The span of type 0 that covers all columns. Its height is the sum of its normal flow areas, and
 * it has no smaller left column. Partial solutions and splitting go to SolutionHelper through a
 * new SolutionHelperAdaptor_SRA_All, which exposes the span's columns as its children.
 */
public class SpanReferenceArea_All extends SpanReferenceArea
	implements SupportsPartialSolutions
{
  public SpanReferenceArea_All(RenderingContext rc)
  {
    super(rc, 0);
  }
  public void recalcOwnBPDAfterLockCheck(RenderingContext rc) // same as NRA
  {
    int bpdBordersAndPadding = 0;
    allocation_block_progression_dimension = bpdBordersAndPadding;
  
    if (GenericList.empty(_children))
      return;
    // Unlike the normal flow area's version, no child is skipped. Example: columns of 200 and 150,
    // with 20 after the second, give 370. With zero borders and padding, the content height equals
    // the allocation.
    for (Iterator nfraitr = _children.iterator(); nfraitr.hasNext();)
      {
        NormalFlowReferenceArea nfra = (NormalFlowReferenceArea)nfraitr.next();
        allocation_block_progression_dimension += nfra.allocation_block_progression_dimension
          + nfra.space_before +
          nfra.space_after;
      }
    content_block_progression_dimension = allocation_block_progression_dimension - bpdBordersAndPadding;
      
  }      
      public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context) {
         
          SolutionHelper s = new SolutionHelper();
          SolutionHelperAdaptor ad = new SolutionHelperAdaptor_SRA_All(this);
          s.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad );
      }
      
      public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack,
                                      FORegion region,
                                      Solution best,
                                      GenericList regionUnpositionedBlocks)
      {
          // The adaptor wraps this span's live column list, so the split works directly on its
          // columns.
          SolutionHelperAdaptor ad = new SolutionHelperAdaptor_SRA_All(this);
          SolutionHelper s = new SolutionHelper();
          return s.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
      }

      public boolean getLeftColumnIsSmaller() {
          return false;
      }
}
