/*
 * Binds the property name "initial-page-number" to id 179 on the plain Property base and, on
 * initialise, specifies the keyword "auto", the same literal the static getDefault returns for any
 * context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class InitialPageNumberProperty extends Property {
	

	public static String getPropertyName() { return "initial-page-number"; }

public short getId() { return 179;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "auto");
}



public static String getDefault(RenderingContext rc) {
            return "auto";
}

public String getName() { return InitialPageNumberProperty.getPropertyName(); }

public InitialPageNumberProperty(RenderingContext rc) {
		super(rc);
	}

}
