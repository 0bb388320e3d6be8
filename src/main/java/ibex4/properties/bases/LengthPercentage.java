/*
 * Parses length and percentage text into a property's type code and numeric string. Each static
 * setIf helper tests one form and, on a match, calls set with a type code and the text left after
 * removing the suffix, then returns true. setSpecified chains the helpers in a fixed order, and
 * subclasses widen it by enabling auto or none. The helpers are public static so other property
 * bases, such as the font-size and length classes, reuse the same parsing.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public abstract class LengthPercentage extends Property {

  public LengthPercentage(RenderingContext rc) {
	super(rc);
  }

  public LengthPercentage(RenderingContext rc, int refers) {
	super(rc);
	setRefersTo(refers);
  }

  public boolean isPercentage() {
	// A property counts as a percentage for either of two type codes, one of which is the code
	// setIfPercentage stores.
	return _type == 7 || _type == 18;
  }

  protected boolean getAllowAuto() {
	return false;
  }

  protected boolean getAllowNone() {
	return false;
  }

  public static boolean setIfLength(Property prop, String value) {
	// Null or empty text counts as a match and stores zero, so callers see a valid length instead
	// of a failure.
	if (value == null || value.length() == 0) {
	  prop.set(6, "0");
	} else if ("0".equals(value)) {
	  prop.set(14, "0");
	} else if (value.endsWith("cm")) {
	  // Suffixes are tested one at a time: 2.5cm stores 2.5 with the centimetre code, while text
	  // with no known suffix, such as 12, returns false.
	  String tmp = value.substring(0, value.length() - "cm".length());
	  prop.set(12, tmp);
	} else if (value.endsWith("px")) {
	  String tmp = value.substring(0, value.length() - "px".length());
	  prop.set(11, tmp);
	} else if (value.endsWith("em")) {
	  String tmp = value.substring(0, value.length() - "em".length());
	  prop.set(13, tmp);
	} else if (value.endsWith("in")) {
	  String tmp = value.substring(0, value.length() - "in".length());
	  prop.set(9, tmp);
	} else if (value.endsWith("mm")) {
	  String tmp = value.substring(0, value.length() - "mm".length());
	  prop.set(16, tmp);
	} else if (value.endsWith("pc")) {
	  String tmp = value.substring(0, value.length() - "pc".length());
	  prop.set(10, tmp);
	} else if (value.endsWith("pt")) {
	  String tmp = value.substring(0, value.length() - "pt".length());
	  prop.set(14, tmp);
	} else {
	  return false;
	}
	return true;
  }

  public static boolean setIfPercentage(Property prop, String s) {
	// Unlike setIfLength, this throws on null text; 50% stores 50.
	if (s.endsWith("%")) {
	  String tmp = s.substring(0, s.length() - "%".length());
	  prop.set(7, tmp);
	  return true;
	}
	return false;
  }

  public static boolean setIfInherit(Property prop, String s) {
	if ("inherit".equals(s)) {
	  prop.set(4, s);
	  return true;
	}
	return false;
  }

  public static boolean setIfPointsOrEmsOrPc(Property prop, String s) {
	// Covers only pt, em and pc, leaving cm, px, in and mm to setIfLength.
	if (s.endsWith("pt")) {
	  String tmp = s.substring(0, s.length() - "pt".length());
	  prop.set(14, tmp);
	  return true;
	}
	if (s.endsWith("em")) {
	  String tmp = s.substring(0, s.length() - "em".length());
	  prop.set(13, tmp);
	  return true;
	}
	if (s.endsWith("pc")) {
	  String tmp = s.substring(0, s.length() - "pc".length());
	  prop.set(10, tmp);
	  return true;
	}
	return false;
  }

  public static boolean setIfZero(Property prop, String s) {
	if ("0".equals(s)) {
	  prop.set(14, "0");
	  return true;
	}
	return false;
  }

  private final static char[] signifiers = new char[] {
	  '*', '/', '(', ')'
  };

  private final static char[] signifiers_plus_and_minus = new char[] {
	  '+', '-'
  };

  public static boolean setIfExpression(Property prop, String s) {
	if (s == null) {
	  return false;
	}

	boolean is_expression = false;

	// Any of * / ( ) or the text div anywhere marks the value as an expression, which is stored
	// unchanged.
	if (StringHelper.indexOfAny(s, signifiers) > -1) {
	  is_expression = true;
	}
	else if (s.indexOf("div") > -1) {
	  is_expression = true;
	} else {
	  String trimmed = s.trim(); // a leading sign alone is not an expression, but something like 10em+2mm is
	  // Only the text after the first character is searched, so -5pt is not an expression but
	  // 10em+2mm is; the untrimmed value is stored.
	  if (trimmed.length() > 1 && StringHelper.indexOfAny(trimmed.substring(1), signifiers_plus_and_minus) > -1) {
		prop.set(5, s);
		return true;
	  }
	}

	if (is_expression) {
	  prop.set(5, s);
	  return true;
	}

	return false;
  }

  public void setSpecified(RenderingContext rc, String user_value) {
	// Expressions are tried before lengths because 10em+2mm ends in mm, and setIfLength would
	// otherwise store 10em+2 as millimetres.
	if (getAllowAuto() && user_value.equals("auto")) {
	  super.setSpecified(rc, user_value);
	  // avoid getting '0pt' when a value looks wrong or is undefined below, we don't want 'auto' replaced with 0
	} else if (getAllowNone() && user_value.equals("none")) {
	  super.setSpecified(rc, user_value);
	} else if (setIfExpression(this, user_value)) {
	} else if (setIfLength(this, user_value)) {
	} else if (setIfPercentage(this, user_value)) {
	} else if (setIfInherit(this, user_value)) {
	} else if ("0".equals(user_value)) {
	  setPts("0pt");
	} else if (setIfLength(this, user_value + "pt")) {
	  // A bare number such as 12 fails every earlier test and is retried as 12pt, then stored in
	  // points with a warning that names the substituted value.
	  warnBadAttribute(user_value, user_value + "pt");
	} else {
	  warnBadAttribute(user_value, "0pt");
	  set(12, "0");
	}
  }

}
