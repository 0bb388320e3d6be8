/*
 * Length-or-percentage property whose percentages resolve by refers-to code: codes 0 and 3 use the
 * parent's width, 1 and 4 the parent's height, and 2 this object's font size.
 */
package ibex4.properties.bases;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.renderer.RenderingContext;

public abstract class LengthPercentageInherit extends LengthPercentage {
  public LengthPercentageInherit(RenderingContext rc) {
	super(rc);
  }

  public LengthPercentageInherit(RenderingContext rc, int refers) {
	super(rc);
	setRefersTo(refers);
  }

  @Override
public Len getPercentageOf(ObjectWithAttributes container) {
	switch (_percentRefersTo) {
	  case 0:
	  case 3:
		return getPercentageOfWidthOfParent(container);
	  case 1:
	  case 4:
		return getPercentageOfHeightOfParent(container);
	  case 2:
		return getPercentageOfFontSizeOfThis(container);
	  default:
		// Any other code returns a fresh Len with only its units set.
		Len len = new Len();
		len.units = 5;
		return len;
	}
  }

}
