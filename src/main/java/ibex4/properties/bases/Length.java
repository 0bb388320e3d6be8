/*
 * Length-only property that accepts unit-suffixed values and, where allowAuto is overridden, auto;
 * anything else is replaced by zero centimetres with a warning.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class Length extends Property {

  public Length(RenderingContext rc) {
	super(rc);
  }

  protected boolean allowAuto() {
	return false;
  }

  public void setSpecified(RenderingContext rc, String s) {
	if (LengthPercentage.setIfLength(this, s)) {
	} else if (allowAuto() && s.equals("auto")) {
	  // s is non-null here, because setIfLength already matches null and empty text.
	  super.setSpecified(rc, s);
	} else {
	  warnBadAttribute(s, "0cm");
	  set(12, "0");
	}
  }

}
