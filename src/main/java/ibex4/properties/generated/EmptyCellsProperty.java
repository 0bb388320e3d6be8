/*
 * Declares the "empty-cells" string property with id 199; initialise sets its specified value to
 * "show", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class EmptyCellsProperty extends StringProperty {

    public EmptyCellsProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "empty-cells";
    }

    public /* override */ short getId() {
        return 199;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "show");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "show";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
