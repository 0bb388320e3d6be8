/*
 * Names the property "speak-header" with id 19. It declares no default or initialise, only its
 * name, id and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SpeakHeaderProperty the property named speak-header
		
*/
public class SpeakHeaderProperty extends Property {

    public static String getPropertyName() {
        return "speak-header";
    }

    public short getId() {
        return 19;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpeakHeaderProperty (RenderingContext rc) {
        super(rc);
    }
}
