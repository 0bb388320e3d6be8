/*
 * Names "border-end-color" with id 41 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes what the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderEndColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-end-color";
    }

    public short getId() {
        return 41;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderEndColorProperty(RenderingContext rc) {
		super(rc);
    }
}
