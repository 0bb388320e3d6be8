/*
 * Defines the compound Space property "space-end" with id 88. Its constructor passes the context
 * and the integer 3 to Space.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceEndProperty the property named space-end
		
*/
public class SpaceEndProperty extends Space {

    public static String getPropertyName() {
        return "space-end";
    }

    public short getId() {
        return 88;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpaceEndProperty (RenderingContext rc) {
        // No default or initialise is declared here, so setup beyond the name and id rests on
        // Space.
        super(rc,3);
    }
}
