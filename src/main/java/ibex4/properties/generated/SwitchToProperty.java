/*
 * Names the property "switch-to" with id 158. It declares no default or initialise, only its name,
 * id and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class SwitchToProperty the property named switch-to
		
*/
public class SwitchToProperty extends Property {

    public static String getPropertyName() {
        return "switch-to";
    }

    public short getId() {
        return 158;
    }


    public String getName() {
        return getPropertyName();
    }

    public SwitchToProperty (RenderingContext rc) {
        super(rc);
    }
}
