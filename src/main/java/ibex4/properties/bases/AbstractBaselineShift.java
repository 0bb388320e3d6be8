/*
 * Length-or-percentage property that also accepts the keywords baseline, sub and super, each
 * mapped to a length and recorded as a shift code that getShift returns.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class AbstractBaselineShift extends LengthPercentageInherit {
  // 0 = baseline, 1 = superscript, 2 = subscript
  private int _shift;

  public AbstractBaselineShift(RenderingContext rc) {
	super(rc, 1);
  }

  public void setSpecified(RenderingContext rc, String s) {
	if ("baseline".equals(s)) {
	  _shift = 0;
	  super.setSpecified(rc, "0pt");
	} else if ("sub".equals(s)) {
	  _shift = 2;
	  // Without a rendering context the shift code is still recorded, but no length is stored for
	  // sub or super.
	  if (rc != null) {
		super.setSpecified(rc, rc.Settings.BaselineShiftSub);
	  }
	} else if ("super".equals(s)) {
	  _shift = 1;
	  if (rc != null) {
		super.setSpecified(rc, rc.Settings.BaselineShiftSuper);
	  }
	} else {
	  super.setSpecified(rc, s);
	}
  }

  public int getShift() {
	return _shift;
  }
}
