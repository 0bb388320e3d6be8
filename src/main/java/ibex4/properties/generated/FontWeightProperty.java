/*
 * Declares the "font-weight" string property with id 71; initialise sets its specified value to
 * "normal", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FontWeightProperty extends StringProperty {

    public FontWeightProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "font-weight";
    }

    public /* override */ short getId() {
        return 71;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "normal");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "normal";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
