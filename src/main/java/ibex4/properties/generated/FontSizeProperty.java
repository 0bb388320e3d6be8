/*
 * Declares the "font-size" property, id 66, built on FontSize; initialise sets its specified value
 * to "medium", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.FontSize;

public class FontSizeProperty extends FontSize {

    public FontSizeProperty(ibex4.renderer.RenderingContext rc) {
        // Passes 2 as the base constructor's second argument; the other constructors shown pass
        // only rc.
        super(rc, 2);
    }

    
    public static String getPropertyName() {
        return "font-size";
    }

    public /* override */ short getId() {
        return 66;
    }

    

    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "medium");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "medium";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
