/*
 * Declares the "grouping-separator" string property with id 169, whose initial specified value and
 * default are both null rather than any text.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class GroupingSeparatorProperty extends StringProperty {

    public GroupingSeparatorProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "grouping-separator";
    }

    public /* override */ short getId() {
        return 169;
    }

    

    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        // Passes null directly, so setSpecified and later readers must accept a missing value
        // here.
        setSpecified(rc, null);
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return null;
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
