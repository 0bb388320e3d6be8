/*
 * Binds the property name "internal-destination" to id 154 only; it declares no initialise or
 * getDefault, so any starting value is left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class InternalDestinationProperty extends StringProperty {
	

	public static String getPropertyName() { return "internal-destination"; }

public short getId() { return 154;  }




public String getName() { return InternalDestinationProperty.getPropertyName(); }

public InternalDestinationProperty(RenderingContext rc) {
		super(rc);
	}

}
