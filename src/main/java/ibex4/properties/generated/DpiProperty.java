/*
 * Declares the "dpi" property, id 268, built on IntegerInherit; initialise sets its specified
 * value to the text "300", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.IntegerInherit;

public class DpiProperty extends IntegerInherit {

    public DpiProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "dpi";
    }

    public /* override */ short getId() {
        return 268;
    }

    

    /**
     * Passes the number as a string, like every other setSpecified call here.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "300");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "300";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
