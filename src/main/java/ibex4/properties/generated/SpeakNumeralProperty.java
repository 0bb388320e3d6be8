/*
 * Names the property "speak-numeral" with id 20. It declares no default or initialise, only its
 * name, id and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SpeakNumeralProperty the property named speak-numeral
		
*/
public class SpeakNumeralProperty extends Property {

    public static String getPropertyName() {
        return "speak-numeral";
    }

    public short getId() {
        return 20;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpeakNumeralProperty (RenderingContext rc) {
        super(rc);
    }
}
