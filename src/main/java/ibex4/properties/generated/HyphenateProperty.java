/*
 * Binds the property name "hyphenate" to id 75 on the plain Property base and, on initialise,
 * specifies it as "false", matching the literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class HyphenateProperty extends Property {
	

	public static String getPropertyName() { return "hyphenate"; }

public short getId() { return 75;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return HyphenateProperty.getPropertyName(); }

public HyphenateProperty(RenderingContext rc) {
		super(rc);
	}

}
