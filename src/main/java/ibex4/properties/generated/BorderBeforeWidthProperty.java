/*
 * Declares "border-before-width" with id 34 on the compound BorderWidthLengthConditionalProperty.
 * Both the starting value and the static default are "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class BorderBeforeWidthProperty extends BorderWidthLengthConditionalProperty {

    public static String getPropertyName() {
        return "border-before-width";
    }

    public short getId() {
        return 34;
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
    
    public BorderBeforeWidthProperty(RenderingContext rc) {
		super(rc);
    }
}
