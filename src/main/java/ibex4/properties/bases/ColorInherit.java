/*
 * Colour property that keeps both the specified text and a built colour object. setSpecified
 * records the text and builds the colour at once, and setColor installs a ready-made colour.
 * getColor parses the property if needed, then returns the cached colour, building it from the
 * specified text when nothing is cached yet.
 */
package ibex4.properties.bases;

import ibex4.color.ColorFactory;
import ibex4.color.FOColour;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public abstract class ColorInherit extends StringProperty {

  public static String TRANSPARENT = "transparent";

  protected FOColour _color;

  public ColorInherit(RenderingContext rc) {
	super(rc);
	_type = 21;
  }

  protected boolean getAllowTransparent() {
	return true;
  }

  @Override
public void setSpecified(RenderingContext rc, String s) {
	setSpecifiedInBaseOnly(s);

	// A missing or empty value becomes transparent instead of failing.
	if (s == null || s.length() == 0) {
	  _color = ColorFactory.make(TRANSPARENT);
	} else {
	  if (s.equals(TRANSPARENT)) {
		if (getAllowTransparent()) {
		  _color = ColorFactory.make(TRANSPARENT);
		} else {
		  Logger.getLogger()
			  .warning(
				  "The attribute " + getName()
				  + " cannot be 'transparent', is specified as <color> | inherit ");
		}
	  } else {
		_color = ColorFactory.make(s);
	  }
	}
  }

  public void setColor(FOColour color) {
	// Resetting the type code makes getColor take its colour branch and return this object.
	_type = 21;
	_color = color;
  }

  public FOColour getColor(ObjectWithAttributes container) {
	parseIfRequired(container);
	String specified = getSpecifiedWithUnits();
	switch (_type) {
	  case 21:
		if (_color == null) {
		  _color = ColorFactory.make(specified);
		}
		// If the factory cannot build the colour, white is used, so callers get a colour instead
		// of null.
		if (_color == null) {
		  Logger.getLogger()
			  .warning("Cannot make a color from value '" + specified + "'");
		  _color = ColorFactory.make("white");
		}
		return _color;
	  default:
		// Any other type code logs a bad-call warning and yields transparent.
		warnBadCall("getColor");
		return ColorFactory.make(TRANSPARENT);
	}
  }

  public void initialise(RenderingContext rc) {
	setSpecified(rc, "black");
  }

}
