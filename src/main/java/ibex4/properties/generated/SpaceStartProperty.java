/*
 * Defines the compound Space property "space-start" with id 89. Its constructor passes the context
 * and the integer 3 to Space.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceStartProperty the property named space-start
		
*/
public class SpaceStartProperty extends Space {

    public static String getPropertyName() {
        return "space-start";
    }

    public short getId() {
        return 89;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpaceStartProperty (RenderingContext rc) {
        // No default or initialise is declared here, so setup beyond the name and id rests on
        // Space.
        super(rc,3);
    }
}
