/*
 * Describes the property named "role" with the fixed id 2. initialise stores the static default
 * "none" as the specified value in the given rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class RoleProperty the property named role
		
*/
public class RoleProperty extends Property {

    public static String getPropertyName() {
        return "role";
    }

    public short getId() {
        return 2;
    }

    public void initialise(RenderingContext rc) {
		// Reads the value through getDefault instead of repeating the literal, so the default is
		// kept in one place.
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "none";
    }

    public String getName() {
        return getPropertyName();
    }

    public RoleProperty (RenderingContext rc) {
        super(rc);
    }
}
