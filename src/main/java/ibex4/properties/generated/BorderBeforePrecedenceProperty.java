/*
 * Names "border-before-precedence" with id 191 as a StringProperty. It defines no initialise or
 * getDefault, so initial values come from the base.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderBeforePrecedenceProperty extends StringProperty {

    public static String getPropertyName() {
        return "border-before-precedence";
    }

    public short getId() {
        return 191;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderBeforePrecedenceProperty(RenderingContext rc) {
		super(rc);
    }
}
