/*
 * Binds the namespaced property name "ibex:overprint-stroking" to id 306 on the plain Property
 * base and, on initialise, specifies "false", the same literal the static getDefault returns
 * whatever context it is given.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class Ibex_overprintStrokingProperty extends Property {
	

	public static String getPropertyName() { return "ibex:overprint-stroking"; }

public short getId() { return 306;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return Ibex_overprintStrokingProperty.getPropertyName(); }

public Ibex_overprintStrokingProperty(RenderingContext rc) {
		super(rc);
	}

}
