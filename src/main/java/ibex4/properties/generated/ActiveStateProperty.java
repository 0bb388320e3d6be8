/*
 * Names the "active-state" property with id 148 on the plain Property base. It overrides neither
 * initialise nor getDefault, so whatever Property provides for initial values applies.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class ActiveStateProperty extends Property {

    public static String getPropertyName() {
        return "active-state";
    }

    public short getId() {
        return 148;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public ActiveStateProperty(RenderingContext rc) {
		super(rc);
    }
}
