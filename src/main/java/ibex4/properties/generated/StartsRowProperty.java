/*
 * Defines the string property "starts-row" with id 203. initialise sets its specified value to the
 * static default "false".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class StartsRowProperty the property named starts-row
		
*/
public class StartsRowProperty extends StringProperty {

    public static String getPropertyName() {
        return "starts-row";
    }

    public short getId() {
        return 203;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The default is the text "false", not a boolean, and is handed to setSpecified as a
        // string.
        return "false";
    }

    public String getName() {
        return getPropertyName();
    }

    public StartsRowProperty (RenderingContext rc) {
        super(rc);
    }
}
