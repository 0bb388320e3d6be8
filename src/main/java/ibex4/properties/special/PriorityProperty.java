/*
 * Declares the priority property with a specified value of "0" after initialise. Unlike its
 * neighbours in this package, its constructor also sets the inherited _type field to 6.
 */
package ibex4.properties.special;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class PriorityProperty extends Property {
    public PriorityProperty(RenderingContext rc) {
        super(rc);
        _type = 6;
    }

    public static String getPropertyName() {
        return "priority";
    }

    public String getName() {
        return PriorityProperty.getPropertyName();
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "0");
    }
}
