/*
 * Font-size property whose setSpecified first hands the raw text to the base property and then
 * resolves it. Absolute-size keywords become point sizes, smaller and larger become em
 * multipliers, and anything else is tried against the LengthPercentage parsers in turn. Keyword
 * sizes come from the rendering context's settings, with fixed point sizes when no context is
 * given. Percentages resolve against the parent's font size.
 */
package ibex4.properties.bases;

import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class FontSize extends Property {
  public FontSize(RenderingContext rc, int x) {
	super(rc);
	_percentRefersTo = x;
  }

  public Len getPercentageOf(ObjectWithAttributes container) {
	return getPercentageOfFontSizeOfParent(container);
  }

  public void setSpecified(RenderingContext rc, String s) {
	super.setSpecified(rc, s);
	// Keywords are checked before the parsers, and the expression parser runs before the suffix
	// parsers, so a value like 1em+2pt is stored whole instead of being split at its pt suffix.
	if ("xx-small".equals(s)) {
	  if (rc == null) {
		// With no context the built-in scale is used: for example, xx-small is 7.0pt and medium is
		// 12.0pt.
		setPts("7.0pt");
	  } else {
		setPts(rc.Settings.XX_Small);
	  }
	} else if ("x-small".equals(s)) {
	  if (rc == null) {
		setPts("8.3pt");
	  } else {
		setPts(rc.Settings.X_Small);
	  }
	} else if ("small".equals(s)) {
	  if (rc == null) {
		setPts("10.0pt");
	  } else {
		setPts(rc.Settings.Small);
	  }
	} else if ("medium".equals(s)) {
	  if (rc == null) {
		setPts("12.0pt");
	  } else {
		setPts(rc.Settings.Medium);
	  }
	} else if ("large".equals(s)) {
	  if (rc == null) {
		setPts("14.4pt");
	  } else {
		setPts(rc.Settings.Large);
	  }
	} else if ("x-large".equals(s)) {
	  if (rc == null) {
		setPts("17.4pt");
	  } else {
		setPts(rc.Settings.X_Large);
	  }
	} else if ("xx-large".equals(s)) {
	  if (rc == null) {
		setPts("20.7pt");
	  } else {
		setPts(rc.Settings.XX_Large);
	  }
	} else if ("smaller".equals(s)) {
	  if (rc == null) {
		set(13, "0.8");
	  } else if (rc.Settings.Smaller != null && rc.Settings.Smaller.endsWith("em")) {
		// A setting such as 0.8em has its em suffix removed, and 0.8 is stored with the same unit
		// code that setIfLength uses for em values.
		String tmp = rc.Settings.Smaller.substring(0, rc.Settings.Smaller.length() - "em".length());
		set(13, tmp);
	  } else {
		// A missing setting, or one that does not end in em, falls back to a fixed 12pt after the
		// warning.
		Logger.getLogger().warning("Settings.Smaller should end with 'em'");
		setPts("12pt");
	  }
	} else if ("larger".equals(s)) {
	  if (rc == null) {
		set(13, "1.2");
	  } else if (rc.Settings.Larger != null && rc.Settings.Larger.endsWith("em")) {
		String tmp = rc.Settings.Larger.substring(0, rc.Settings.Larger.length() - "em".length());
		set(13, tmp);
	  } else {
		Logger.getLogger().warning("Settings.Larger should end with 'em'");
		setPts("12pt");
	  }
	} else if (LengthPercentage.setIfExpression(this, s)) {
	} else if (LengthPercentage.setIfPercentage(this, s)) {
	} else if (LengthPercentage.setIfPointsOrEmsOrPc(this, s)) {
	} else if (LengthPercentage.setIfLength(this, s)) {
	} else if (LengthPercentage.setIfZero(this, s)) {
	} else {
	  // Reached only when no keyword and none of the parsers match, so this branch sets no size.
	  Logger.getLogger().warning("Cannot set property '" + getName() + "' to value '" + s + "'");
	}
  }

}
