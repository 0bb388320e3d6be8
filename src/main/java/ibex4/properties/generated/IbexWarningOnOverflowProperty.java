/*
 * Binds the property name "ibex-warning-on-overflow" to id 291 and, on initialise, specifies it as
 * the string "false" through StringProperty, the same literal the static getDefault returns
 * whatever context it is given.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IbexWarningOnOverflowProperty extends StringProperty {
	

	public static String getPropertyName() { return "ibex-warning-on-overflow"; }

public short getId() { return 291;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return IbexWarningOnOverflowProperty.getPropertyName(); }

public IbexWarningOnOverflowProperty(RenderingContext rc) {
		super(rc);
	}

}
