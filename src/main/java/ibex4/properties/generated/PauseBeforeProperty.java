/*
 * Describes pause-before as a bare Property with id 13; with no initialise or getDefault of its
 * own, its initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * PauseBefore Property Implementation.
 */
public class PauseBeforeProperty extends Property {

    static public String getPropertyName() {
        return "pause-before";
    }

    public short getId() {
        return 13;
    }


    public String getName() {
        return getPropertyName();
    }

    public PauseBeforeProperty(RenderingContext rc) {
        super(rc);
    }

}
