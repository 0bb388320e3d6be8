package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

/**
 * A SpanReferenceAreaSplittingSolution stores the solution for splitting a span reference area.
 *
 */
public class SpanReferenceAreaSplittingSolution extends Solution {

  public SpanReferenceAreaSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

}
