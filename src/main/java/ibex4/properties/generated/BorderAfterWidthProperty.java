/*
 * Declares "border-after-width" with id 37 on the compound BorderWidthLengthConditionalProperty.
 * Both the starting value and the static default are "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class BorderAfterWidthProperty extends BorderWidthLengthConditionalProperty {

    public static String getPropertyName() {
        return "border-after-width";
    }

    public short getId() {
        return 37;
    }

    /**
     * Stores the keyword "medium" as text, and getDefault returns the same string, so
     * initialisation and default queries agree.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "medium");
    }

    public static String getDefault(RenderingContext rc) {
        return "medium";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderAfterWidthProperty(RenderingContext rc) {
		super(rc);
    }
}
