/*
 * Binds the namespaced property name "ibex:overprint-nonstroking" to id 307 on the plain Property
 * base and, on initialise, specifies "false", the same literal the static getDefault returns
 * whatever context it is given.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class Ibex_overprintNonstrokingProperty extends Property {
	

	public static String getPropertyName() { return "ibex:overprint-nonstroking"; }

public short getId() { return 307;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return Ibex_overprintNonstrokingProperty.getPropertyName(); }

public Ibex_overprintNonstrokingProperty(RenderingContext rc) {
		super(rc);
	}

}
