package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

/**
 * A solution to an overflow problem for FOList, this contains a list of blocks, and
 * each block is made of horizontally laid-out items.
 */
public class ListBlockSplittingSolution extends BlockWithBlockChildrenSplittingSolution
{

  public ListBlockSplittingSolution (ObjectWithAttributes splitee)
  {
    super (splitee);
  }
}
