/*
 * Declares the hyperlinknumber property: getName and the static getPropertyName both return its
 * name, and initialise sets its specified value to the string "0".
 */
package ibex4.properties.special;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class HyperlinknumberProperty extends Property {
    public HyperlinknumberProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "hyperlinknumber";
    }

    public String getName() {
        return HyperlinknumberProperty.getPropertyName();
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "0");
    }
}
