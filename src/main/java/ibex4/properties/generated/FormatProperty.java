/*
 * Declares the "format" string property with id 168; initialise sets its specified value to the
 * text "1", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FormatProperty extends StringProperty {

    public FormatProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "format";
    }

    public /* override */ short getId() {
        return 168;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "1");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "1";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
