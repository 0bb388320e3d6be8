/*
 * Names "border-after-precedence" with id 190 as a StringProperty. It defines no initialise or
 * getDefault, so initial values come from the base.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderAfterPrecedenceProperty extends StringProperty {

    public static String getPropertyName() {
        return "border-after-precedence";
    }

    public short getId() {
        return 190;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderAfterPrecedenceProperty(RenderingContext rc) {
		super(rc);
    }
}
