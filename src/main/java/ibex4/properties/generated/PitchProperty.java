/*
 * Describes pitch as a bare Property with id 14; it defines no initialise or getDefault, so
 * initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Pitch Property Implementation.
 */
public class PitchProperty extends Property {

    static public String getPropertyName() {
        return "pitch";
    }

    public short getId() {
        return 14;
    }


    public String getName() {
        return getPropertyName();
    }

    public PitchProperty(RenderingContext rc) {
        super(rc);
    }

}
