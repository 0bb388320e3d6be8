/*
 * Declares the "elevation" property, numbered 11, giving only its name and id; it sets no initial
 * value here.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class ElevationProperty extends Property {

    public ElevationProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "elevation";
    }

    public short getId() {
        return 11;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
