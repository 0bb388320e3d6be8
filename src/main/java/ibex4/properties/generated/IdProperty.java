/*
 * Binds the property name "id" to id 216 and, on initialise, specifies the literal "#id" through
 * StringProperty, the same string the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IdProperty extends StringProperty {
	

	public static String getPropertyName() { return "id"; }

public short getId() { return 216;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "#id");
}



public static String getDefault(RenderingContext rc) {
            return "#id";
}

public String getName() { return IdProperty.getPropertyName(); }

public IdProperty(RenderingContext rc) {
		super(rc);
	}

}
