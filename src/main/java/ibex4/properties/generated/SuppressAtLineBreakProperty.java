/*
 * Defines the string property "suppress-at-line-break" with id 117. initialise records the static
 * default "auto" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SuppressAtLineBreakProperty the property named suppress-at-line-break
		
*/
public class SuppressAtLineBreakProperty extends StringProperty {

    public static String getPropertyName() {
        return "suppress-at-line-break";
    }

    public short getId() {
        return 117;
    }

    public void initialise(RenderingContext rc) {
		// Reads the value through getDefault, so changing the default needs only one edit, and
		// passes rc on to setSpecified unchanged.
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "auto";
    }

    public String getName() {
        return getPropertyName();
    }

    public SuppressAtLineBreakProperty (RenderingContext rc) {
        super(rc);
    }
}
