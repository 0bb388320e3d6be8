/*
 * Names "border-right-color" with id 53 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes whatever the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderRightColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-right-color";
    }

    public short getId() {
        return 53;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderRightColorProperty(RenderingContext rc) {
		super(rc);
    }
}
