/*
 * Names "border-left-color" with id 50 on ColorInherit. It overrides neither initialise nor
 * getDefault, so it takes what the base class provides.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderLeftColorProperty extends ColorInherit {

    public static String getPropertyName() {
        return "border-left-color";
    }

    public short getId() {
        return 50;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderLeftColorProperty(RenderingContext rc) {
		super(rc);
    }
}
