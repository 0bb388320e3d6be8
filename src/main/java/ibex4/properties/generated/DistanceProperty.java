/*
 * Declares the "distance" property, id 176, built on HandCodedExtentProperty; initialise sets its
 * specified value to "0.0pt", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedExtentProperty;

public class DistanceProperty extends HandCodedExtentProperty {

    public DistanceProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "distance";
    }

    public short getId() {
        return 176;
    }

    

    /**
     * The literal duplicates getDefault's result, so changing the default means editing both
     * methods.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "0.0pt");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "0.0pt";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
