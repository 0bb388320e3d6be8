/*
 * Binds the property name "intrusion-displace" to id 130 and, on initialise, specifies the keyword
 * "auto" through StringProperty, the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IntrusionDisplaceProperty extends StringProperty {
	

	public static String getPropertyName() { return "intrusion-displace"; }

public short getId() { return 130;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "auto");
}



public static String getDefault(RenderingContext rc) {
            return "auto";
}

public String getName() { return IntrusionDisplaceProperty.getPropertyName(); }

public IntrusionDisplaceProperty(RenderingContext rc) {
		super(rc);
	}

}
