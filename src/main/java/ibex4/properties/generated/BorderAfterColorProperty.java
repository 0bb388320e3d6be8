/*
 * Names "border-after-color" with id 35 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes whatever the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderAfterColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-after-color";
    }

    public short getId() {
        return 35;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderAfterColorProperty(RenderingContext rc) {
		super(rc);
    }
}
