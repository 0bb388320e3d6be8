/*
 * Declares the "direction" string property with id 208; initialise sets its specified value to
 * "ltr", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class DirectionProperty extends StringProperty {

    public DirectionProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "direction";
    }

    public /* override */ short getId() {
        return 208;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "ltr");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "ltr";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
