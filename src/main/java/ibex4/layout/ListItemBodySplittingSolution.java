/*
 * Adds no behaviour; its constructor just passes the split object to
 * BlockWithBlockChildrenSplittingSolution.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

/**
 * Splitting solution for a list-item-body.
 */
public class ListItemBodySplittingSolution extends BlockWithBlockChildrenSplittingSolution
{

  public ListItemBodySplittingSolution (ObjectWithAttributes splitee)
  {
    super (splitee);
  }
}
