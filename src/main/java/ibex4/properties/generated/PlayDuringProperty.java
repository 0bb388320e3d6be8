/*
 * Describes play-during as a bare Property with id 16; it defines no initialise or getDefault, so
 * initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * PlayDuring Property Implementation.
 */
public class PlayDuringProperty extends Property {

    static public String getPropertyName() {
        return "play-during";
    }

    public short getId() {
        return 16;
    }


    public String getName() {
        return getPropertyName();
    }

    public PlayDuringProperty(RenderingContext rc) {
        super(rc);
    }

}
