package ibex4.layout;

import ibex4.regions.NormalFlowReferenceArea;

/**
 * Splitting solution for a normal flow reference area.
 */
public class NormalFlowReferenceAreaSplittingSolution extends BlockSplittingSolution
{
  public NormalFlowReferenceAreaSplittingSolution(NormalFlowReferenceArea splitee)
  {
    super (splitee);
  }

}
