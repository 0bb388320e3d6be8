/*
 * Declares the underline-height property: getName delegates to the static getPropertyName, so both
 * return "underline-height", and initialise sets the specified value to "100".
 */
package ibex4.properties.special;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class UnderlineHeightProperty extends Property {
    public UnderlineHeightProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "underline-height";
    }

    public String getName() {
        return UnderlineHeightProperty.getPropertyName();
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "100");
    }
}
