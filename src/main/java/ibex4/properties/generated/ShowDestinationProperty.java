/*
 * Names the property "show-destination" with id 156. It declares no default and no initialise,
 * only its name, id and a constructor that passes the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class ShowDestinationProperty the property named show-destination
		
*/
public class ShowDestinationProperty extends Property {

    public static String getPropertyName() {
        return "show-destination";
    }

    public short getId() {
        return 156;
    }

    public String getName() {
        return getPropertyName();
    }

    public ShowDestinationProperty (RenderingContext rc) {
        super(rc);
    }
}
