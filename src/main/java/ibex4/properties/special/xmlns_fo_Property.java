/*
 * Declares the xmlns:fo property by name only. Unlike the other special properties in this
 * package, it defines no initialise method of its own.
 */
package ibex4.properties.special;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class xmlns_fo_Property extends Property {
    public xmlns_fo_Property(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "xmlns:fo";
    }

    public String getName() {
        return xmlns_fo_Property.getPropertyName();
    }
}
