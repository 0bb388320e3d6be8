/*
 * Margin property that accepts auto through its parent class; its getPercentageOf ignores the
 * refers-to code and always uses the containing block's content width.
 */
package ibex4.properties.bases;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.renderer.RenderingContext;

public abstract class MarginWidthInherit extends LengthPercentageAutoInherit {

  public MarginWidthInherit(RenderingContext rc) {
	super(rc);
  }

  public MarginWidthInherit(RenderingContext rc, int refers) {
	super(rc, refers);
  }

  public Len getPercentageOf(ObjectWithAttributes container) {
	return getPercentageContentWidthOfContainingBlock(container);
  }

}
