/*
 * Binds the property name "hide-window-ui" to id 324 and, on initialise, specifies it as the
 * string "false" through StringProperty, the same literal the static getDefault returns while
 * ignoring its context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class HideWindowUiProperty extends StringProperty {
	

	public static String getPropertyName() { return "hide-window-ui"; }

public short getId() { return 324;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "false");
}



public static String getDefault(RenderingContext rc) {
            return "false";
}

public String getName() { return HideWindowUiProperty.getPropertyName(); }

public HideWindowUiProperty(RenderingContext rc) {
		super(rc);
	}

}
