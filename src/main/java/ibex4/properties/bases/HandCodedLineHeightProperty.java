/*
 * Line-height property built on the three-part space type: normal sets the minimum, optimum and
 * maximum to the configured normal line height, and other values go to the space parser.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.properties.compound.Space;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public abstract class HandCodedLineHeightProperty extends Space {

  public HandCodedLineHeightProperty(RenderingContext rc, int refers) {
	super(rc, refers);
  }

  public void setSpecified(RenderingContext rc, String s) {
	// The raw text is stored first, so it is kept even when no context is supplied and nothing
	// else is set.
	setSpecifiedInBaseOnly(s);

	if ("normal".equals(s)) {
	  Property opt = getOptimum();
	  if (rc != null) {
		opt.setSpecified(rc, rc.Settings.LineHeightNormal);
		getMaximum().setSpecified(rc, rc.Settings.LineHeightNormal);
		getMimimum().setSpecified(rc, rc.Settings.LineHeightNormal);
	  }
	} else if (rc != null) {
	  // a plain number is a multiple of the font size
	  RegexWrapper regexNumber = rc.getRegexWrapperFactory().make("^(-?\\d+(\\.\\d*)?|\\.\\d+)$");
	  if (regexNumber.IsMatch(s)) {
		// For example, 1.5 becomes 1.5em, while 12pt or 120% is passed on unchanged.
		s = s + "em";
	  }
	  super.setSpecified(rc, s);
	}
  }

}
