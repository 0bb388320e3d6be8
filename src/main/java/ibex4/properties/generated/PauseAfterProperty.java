/*
 * Describes pause-after as a bare Property with id 12; it defines no initialise or getDefault, so
 * initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * PauseAfter Property Implementation.
 */
public class PauseAfterProperty extends Property {

    static public String getPropertyName() {
        return "pause-after";
    }

    public short getId() {
        return 12;
    }


    public String getName() {
        return getPropertyName();
    }

    public PauseAfterProperty(RenderingContext rc) {
        super(rc);
    }

}
