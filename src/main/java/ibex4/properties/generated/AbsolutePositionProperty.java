/*
 * Defines the "absolute-position" property for the renderer. It supplies a fixed name and the
 * numeric id 3, and it starts from "auto" through the setSpecified call it inherits from Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class AbsolutePositionProperty extends Property {

    public static String getPropertyName() {
        return "absolute-position";
    }

    public short getId() {
        return 3;
    }

    /**
     * Stores the same literal that getDefault returns; nothing derives one value from the other,
     * so edit both together.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "auto");
    }

    public static String getDefault(RenderingContext rc) {
        return "auto";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AbsolutePositionProperty(RenderingContext rc) {
		super(rc);
    }
}
