/*
 * Names the property "speak-rate" with id 22. It declares no default or initialise, only its name,
 * id and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SpeakRateProperty the property named speak-rate
		
*/
public class SpeakRateProperty extends Property {

    public static String getPropertyName() {
        return "speak-rate";
    }

    public short getId() {
        return 22;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpeakRateProperty (RenderingContext rc) {
        super(rc);
    }
}
