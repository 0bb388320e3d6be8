/*
 * Defines the NumberProp property "subsample-threshold" with id 328. initialise writes the static
 * default "32000" into the rendering context as its specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberProp;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SubsampleThresholdProperty the property named subsample-threshold
		
*/
public class SubsampleThresholdProperty extends NumberProp {

    public static String getPropertyName() {
        return "subsample-threshold";
    }

    public short getId() {
        return 328;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // Given as the text "32000" rather than an int literal; rc is ignored, so the default is
        // the same for every context.
        return "32000";
    }

    public String getName() {
        return getPropertyName();
    }

    public SubsampleThresholdProperty (RenderingContext rc) {
        super(rc);
    }
}
