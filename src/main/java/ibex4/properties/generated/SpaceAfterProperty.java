/*
 * Defines the compound Space property "space-after" with id 85. Its constructor passes the context
 * and the integer 1 to Space.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceAfterProperty the property named space-after
		
*/
public class SpaceAfterProperty extends Space {

    public static String getPropertyName() {
        return "space-after";
    }

    public short getId() {
        return 85;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpaceAfterProperty (RenderingContext rc) {
        // No default or initialise is declared here, so all setup beyond the name and id rests on
        // Space.
        super(rc,1);
    }
}
