/*
 * Defines the LengthPercentage property "space-optimum" with id 255. initialise writes the static
 * default "0pt" into the rendering context as its specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceOptimumProperty the property named space-optimum
		
*/
public class SpaceOptimumProperty extends LengthPercentage {

    public static String getPropertyName() {
        return "space-optimum";
    }

    public short getId() {
        return 255;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // Zero points, given as text with a unit; rc is ignored, so the result is the same for
        // every context.
        return "0pt";
    }

    public String getName() {
        return getPropertyName();
    }

    public SpaceOptimumProperty (RenderingContext rc) {
        super(rc);
    }
}
