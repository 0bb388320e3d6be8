/*
 * Names the "auto-restore" property with id 149 over the plain Property base. It defines no
 * initialise or getDefault, so it relies on what Property supplies for values.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class AutoRestoreProperty extends Property {

    public static String getPropertyName() {
        return "auto-restore";
    }

    public short getId() {
        return 149;
    }

    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AutoRestoreProperty(RenderingContext rc) {
		super(rc);
    }
}
