/*
 * Binds the property name "hide-toolbar" to id 322 and, on initialise, specifies it as the string
 * "false" through StringProperty, the same literal the static getDefault returns while ignoring
 * its context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class HideToolbarProperty extends StringProperty {
	

	public static String getPropertyName() { return "hide-toolbar"; }

public short getId() { return 322;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return HideToolbarProperty.getPropertyName(); }

public HideToolbarProperty(RenderingContext rc) {
		super(rc);
	}

}
