/*
 * Passes the splitee straight to HorizontalChildrenSolution and adds no behaviour of its own.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class TableRowSplittingSolution extends HorizontalChildrenSolution {

  public TableRowSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

}
