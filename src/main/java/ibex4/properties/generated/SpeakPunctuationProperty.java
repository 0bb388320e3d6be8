/*
 * Names the property "speak-punctuation" with id 21. It declares no default or initialise, only
 * its name, id and a constructor that hands the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SpeakPunctuationProperty the property named speak-punctuation
		
*/
public class SpeakPunctuationProperty extends Property {

    public static String getPropertyName() {
        return "speak-punctuation";
    }

    public short getId() {
        return 21;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpeakPunctuationProperty (RenderingContext rc) {
        super(rc);
    }
}
