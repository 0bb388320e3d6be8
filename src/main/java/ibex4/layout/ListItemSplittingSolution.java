package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

/**
 * A solution to an overflow problem for FOList.
 *
 * This contains one item.  Each item is made of a horizontal collection of
 * items.
 */
public class ListItemSplittingSolution extends HorizontalChildrenSolution
{

  public ListItemSplittingSolution (ObjectWithAttributes splitee)
  {
    super (splitee);
  }

  /**
   * Puts a label added after a single existing sub-solution in front of it.
   */
  public void addChild(Solution child)
  {
    if (child instanceof ListItemLabelSplittingSolution)
    {
      if (getSubSolutionCount () == 1)
      {
        // Insert at front.
        getSubSolutions ().Insert (0, child);
      }
      else
      {
        super.addChild (child);
      }
    }
    else
    {
      super.addChild (child);
    }
  }
}
