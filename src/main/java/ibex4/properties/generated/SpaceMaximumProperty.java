/*
 * Defines the LengthPercentage property "space-maximum" with id 254. initialise writes the static
 * default "0pt" into the rendering context as its specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceMaximumProperty the property named space-maximum
		
*/
public class SpaceMaximumProperty extends LengthPercentage {

    public static String getPropertyName() {
        return "space-maximum";
    }

    public short getId() {
        return 254;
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

    public SpaceMaximumProperty (RenderingContext rc) {
        super(rc);
    }
}
