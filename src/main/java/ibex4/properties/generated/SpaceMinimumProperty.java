/*
 * Defines the LengthPercentage property "space-minimum" with id 253. initialise writes the static
 * default "0pt" into the rendering context as its specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceMinimumProperty the property named space-minimum
		
*/
public class SpaceMinimumProperty extends LengthPercentage {

    public static String getPropertyName() {
        return "space-minimum";
    }

    public short getId() {
        return 253;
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

    public SpaceMinimumProperty (RenderingContext rc) {
        super(rc);
    }
}
