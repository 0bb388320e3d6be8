/*
 * Names "border-before-color" with id 32 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes whatever the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderBeforeColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-before-color";
    }

    public short getId() {
        return 32;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderBeforeColorProperty(RenderingContext rc) {
		super(rc);
    }
}
