/*
 * Font-weight property that reduces each value found in its static table to normal or bold.
 * Numeric weights 100 to 600 map to normal and 700 to 900 map to bold. Values missing from the
 * table are passed through unchanged if they contain '(', and any other value falls back to normal
 * with a warning.
 */
package ibex4.properties.bases;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class FontWeight extends Property {

  public FontWeight(RenderingContext rc) {
	super(rc);
  }

  public Len getPercentageOf(ObjectWithAttributes container) {
	return getPercentageOfFontSizeOfParent(container);
  }

  private static GenericMap _map = new GenericMap();

  static {
	_map.put("100", "normal");
	_map.put("200", "normal");
	_map.put("300", "normal");
	_map.put("400", "normal");
	_map.put("500", "normal");
	_map.put("600", "normal");
	_map.put("700", "bold");
	_map.put("800", "bold");
	_map.put("900", "bold");
	_map.put("normal", "normal");
	_map.put("bold", "bold");
	_map.put("bolder", "bold"); /* not implemented */
	_map.put("lighter", "normal"); /* not implemented */
  }


  public void setSpecified(RenderingContext rc, String s) {
	// Only exact table keys map: for example, 750 is not a key, so it logs a warning and is stored
	// as normal.
	String mapto = _map.getString(s);
	if (mapto == null) {
	  // values containing '(' are passed through as expressions
	  if (s.indexOf("(") > -1) {
		super.setSpecified(rc, s);
	  } else {
		Logger.getLogger().warning("Cannot set font-weight to '" + s + "' using 'normal'");
		super.setSpecified(rc, "normal");
	  }
	} else {
	  super.setSpecified(rc, mapto);
	}
  }
}
