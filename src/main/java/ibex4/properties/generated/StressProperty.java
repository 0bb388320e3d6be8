/*
 * Names the property "stress" with id 23. It declares no default or initialise, only its name, id
 * and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class StressProperty the property named stress
		
*/
public class StressProperty extends Property {

    public static String getPropertyName() {
        return "stress";
    }

    public short getId() {
        return 23;
    }


    public String getName() {
        return getPropertyName();
    }

    public StressProperty (RenderingContext rc) {
        super(rc);
    }
}
