/*
 * Names "border-bottom-color" with id 47 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes whatever the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderBottomColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-bottom-color";
    }

    public short getId() {
        return 47;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderBottomColorProperty(RenderingContext rc) {
		super(rc);
    }
}
