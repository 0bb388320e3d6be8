/*
 * Defines the compound Space property "space-before" with id 84. Its constructor passes the
 * context and the integer 1 to Space.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceBeforeProperty the property named space-before
		
*/
public class SpaceBeforeProperty extends Space {

    public static String getPropertyName() {
        return "space-before";
    }

    public short getId() {
        return 84;
    }


    public String getName() {
        return getPropertyName();
    }

    public SpaceBeforeProperty  (RenderingContext rc) {
        // No default or initialise is declared here, so setup beyond the name and id rests on
        // Space.
        super(rc,1);
    }
}
