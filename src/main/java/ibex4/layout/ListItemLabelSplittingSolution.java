/*
 * Adds no behaviour; its constructor just passes the split object to
 * BlockWithBlockChildrenSplittingSolution.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

/**
 * Splitting solution for a list-item-label.
 */
public class ListItemLabelSplittingSolution extends BlockWithBlockChildrenSplittingSolution
{

  public ListItemLabelSplittingSolution (ObjectWithAttributes splitee)
  {
    super (splitee);
  }
}
