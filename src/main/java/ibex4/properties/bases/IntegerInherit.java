/*
 * Base for integer-valued properties, which marks each instance with type code 2 when it is
 * constructed.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class IntegerInherit extends Property {

  public IntegerInherit(RenderingContext rc) {
	super(rc);
	_type = 2;
  }

}
