/*
 * Describes richness as a bare Property with id 17; it defines no initialise or getDefault, so
 * initial behaviour is whatever Property supplies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Richness Property Implementation.
 */
public class RichnessProperty extends Property {

    static public String getPropertyName() {
        return "richness";
    }

    public short getId() {
        return 17;
    }


    public String getName() {
        return getPropertyName();
    }

    public RichnessProperty(RenderingContext rc) {
        super(rc);
    }

}
