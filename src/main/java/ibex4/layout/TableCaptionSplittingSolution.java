/*
 * Passes the splitee straight to BlockSplittingSolution and adds no behaviour of its own.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class TableCaptionSplittingSolution extends BlockSplittingSolution {

  public TableCaptionSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

}
