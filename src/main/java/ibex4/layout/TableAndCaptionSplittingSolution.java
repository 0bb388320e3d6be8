/*
 * Passes the splitee straight to BlockSplittingSolution and adds no behaviour of its own.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class TableAndCaptionSplittingSolution extends BlockSplittingSolution {

  public TableAndCaptionSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

}
