/*
 * Declares the "font-stretch" property with id 67 on the plain Property base; initialise sets its
 * specified value to "normal", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class FontStretchProperty extends Property {

    public FontStretchProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "font-stretch";
    }

    public short getId() {
        return 67;
    }

    

    /**
     * The literal duplicates getDefault's result, so both must change together.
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
