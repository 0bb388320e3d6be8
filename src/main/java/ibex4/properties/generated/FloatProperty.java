/*
 * Declares the "float" string property with id 129; initialise sets its specified value to "none",
 * matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FloatProperty extends StringProperty {

    public FloatProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "float";
    }

    public /* override */ short getId() {
        return 129;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "none");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "none";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
