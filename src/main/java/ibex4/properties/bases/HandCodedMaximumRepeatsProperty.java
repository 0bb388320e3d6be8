/*
 * Integer repeat count in which the keyword no-limit is stored as the number 200000; every other
 * value goes to the integer parser.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class HandCodedMaximumRepeatsProperty extends IntegerInherit{

  public boolean force_ = false;

  public HandCodedMaximumRepeatsProperty(RenderingContext rc) {
	super(rc);
  }

  public boolean isForced() {
	return force_;
  }

  public void setSpecified(RenderingContext rc, String s) {
	if ("no-limit".equals(s)) {
	  super.setSpecified(rc, "200000");
	} else {
	  super.setSpecified(rc, s);
	}
  }

}
