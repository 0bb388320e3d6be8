/*
 * Names "border-end-precedence" with id 193 as a StringProperty. It defines no initialise or
 * getDefault, so initial values come from the base.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderEndPrecedenceProperty extends StringProperty {

    public static String getPropertyName() {
        return "border-end-precedence";
    }

    public short getId() {
        return 193;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderEndPrecedenceProperty(RenderingContext rc) {
		super(rc);
    }
}
