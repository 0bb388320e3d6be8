/*
 * Declares the "font-size-adjust" property with id 68 on the plain Property base; initialise sets
 * its specified value to "none", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class FontSizeAdjustProperty extends Property {

    public FontSizeAdjustProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "font-size-adjust";
    }

    public short getId() {
        return 68;
    }

    

    /**
     * The literal duplicates getDefault's result, so both must change together.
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
