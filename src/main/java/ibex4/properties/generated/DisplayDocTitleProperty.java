/*
 * Declares the "display-doc-title" string property with id 327; initialise sets its specified
 * value to "false", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class DisplayDocTitleProperty extends StringProperty {

    public DisplayDocTitleProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "display-doc-title";
    }

    public short getId() {
        return 327;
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
