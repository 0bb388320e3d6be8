/*
 * Defines "space-precedence" with id 257 on top of PrecedenceBaseProperty. initialise stores the
 * static default "0" as the specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.PrecedenceBaseProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpacePrecedenceProperty the property named space-precedence
		
*/
public class SpacePrecedenceProperty extends PrecedenceBaseProperty {

    public static String getPropertyName() {
        return "space-precedence";
    }

    public short getId() {
        return 257;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The default is the digit string "0", not an int, and reaches setSpecified as text like
        // every other default.
        return "0";
    }

    public String getName() {
        return getPropertyName();
    }

    public SpacePrecedenceProperty (RenderingContext rc) {
        super(rc);
    }
}
