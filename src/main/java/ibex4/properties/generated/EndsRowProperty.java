/*
 * Declares the "ends-row" string property with id 200; initialise sets its specified value to
 * "false", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class EndsRowProperty extends StringProperty {

    public EndsRowProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "ends-row";
    }

    public /* override */ short getId() {
        return 200;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "false");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "false";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
