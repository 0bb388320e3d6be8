/*
 * Declares the "creator" string property, id 266, which also carries the NotParseable interface;
 * it starts with an empty specified value.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.StringProperty;

public class CreatorProperty extends StringProperty implements NotParseable {

    public CreatorProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "creator";
    }

    public /* override */ short getId() {
        return 266;
    }

    

    /**
     * Uses the same empty literal that getDefault returns, so the two must be edited together.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "";
    }

    /**
     * Returns the static name, so instance and class lookups give identical text.
     */
    public /* override */ String getName() {
        return getPropertyName();
    }



}
