/*
 * Binds the property name "indicate-destination" to id 155 only; it declares no initialise or
 * getDefault, so any starting value is left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IndicateDestinationProperty extends StringProperty {
	

	public static String getPropertyName() { return "indicate-destination"; }

public short getId() { return 155;  }




public String getName() { return IndicateDestinationProperty.getPropertyName(); }

public IndicateDestinationProperty(RenderingContext rc) {
		super(rc);
	}

}
