/*
 * Declares the "grouping-size" property with id 170 on the plain Property base; initialise and
 * getDefault both use null.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class GroupingSizeProperty extends Property {

    public GroupingSizeProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "grouping-size";
    }

    public /* override */ short getId() {
        return 170;
    }

    

    /**
     * Passes null directly, so setSpecified and later readers must accept a missing value.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, null);
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return null;
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
