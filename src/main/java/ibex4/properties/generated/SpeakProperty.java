/*
 * Names the property "speak" with id 18. It declares no default or initialise, only its name, id
 * and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SpeakProperty the property named speak
		
*/
public class SpeakProperty extends Property {

    public static String getPropertyName() {
        return "speak";
    }

    public short getId() {
        return 18;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpeakProperty (RenderingContext rc) {
        super(rc);
    }
}
