/*
 * Declares the underline-offset property: getName delegates to the static getPropertyName, so both
 * return "underline-offset", and initialise sets the specified value to "600".
 */
package ibex4.properties.special;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class UnderlineOffsetProperty extends Property {
    public UnderlineOffsetProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "underline-offset";
    }

    public String getName() {
        return UnderlineOffsetProperty.getPropertyName();
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "600");
    }
}
