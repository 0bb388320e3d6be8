/*
 * Defines the string property "text-align-last" with id 111. initialise records the static default
 * "relative" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		      Class TextAlignLastProperty the property named text-align-last

		
*/
public class TextAlignLastProperty extends StringProperty {

    public static String getPropertyName() {
        return "text-align-last";
    }

    public short getId() {
        return 111;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // Static and ignores rc, so callers can read the default without an instance or a context.
        return "relative";
    }

    public String getName() {
        return getPropertyName();
    }

    public TextAlignLastProperty (RenderingContext rc) {
        super(rc);
    }
}
