/*
 * Declares the "font-selection-strategy" string property with id 65; initialise sets its specified
 * value to "auto", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FontSelectionStrategyProperty extends StringProperty {

    public FontSelectionStrategyProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "font-selection-strategy";
    }

    public /* override */ short getId() {
        return 65;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "auto");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "auto";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
