/*
 * Describes pitch-range as a bare Property with id 15; it defines no initialise or getDefault, so
 * initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * PitchRange Property Implementation.
 */
public class PitchRangeProperty extends Property {

    static public String getPropertyName() {
        return "pitch-range";
    }

    public short getId() {
        return 15;
    }


    public String getName() {
        return getPropertyName();
    }

    public PitchRangeProperty(RenderingContext rc) {
        super(rc);
    }

}
