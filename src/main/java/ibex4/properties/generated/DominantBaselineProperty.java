/*
 * Declares the "dominant-baseline" string property with id 95; initialise sets its specified value
 * to "auto", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class DominantBaselineProperty extends StringProperty {

    public DominantBaselineProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "dominant-baseline";
    }

    public /* override */ short getId() {
        return 95;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods together.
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
