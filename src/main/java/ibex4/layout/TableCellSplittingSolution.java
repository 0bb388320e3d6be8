/*
 * Passes the splitee straight to BlockWithBlockChildrenSplittingSolution and adds no behaviour of
 * its own.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class TableCellSplittingSolution extends BlockWithBlockChildrenSplittingSolution {

  public TableCellSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

}
