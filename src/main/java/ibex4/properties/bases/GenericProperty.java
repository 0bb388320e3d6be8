/*
 * Plain property built from two raw arguments, whose name is always reported as generic-property.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;

public class GenericProperty extends Property {

  public GenericProperty(int x, String y) {
	super(x, y);
  }

  public String getName() {
	return "generic-property";
  }

}
