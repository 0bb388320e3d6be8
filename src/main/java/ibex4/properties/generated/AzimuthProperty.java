/*
 * Names the "azimuth" property with id 8 on the plain Property base. Like the other bare
 * properties, it overrides neither initialise nor getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class AzimuthProperty extends Property {

    public static String getPropertyName() {
        return "azimuth";
    }

    public short getId() {
        return 8;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AzimuthProperty(RenderingContext rc) {
		super(rc);
    }
}
