/*
 * Defines the NumberProp property "subsample-sample-size" with id 329. initialise writes the
 * static default "1" into the rendering context as its specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberProp;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class SubsampleSampleSizeProperty the property named subsample-sample-size
		
*/
public class SubsampleSampleSizeProperty extends NumberProp {

    public static String getPropertyName() {
        return "subsample-sample-size";
    }

    public short getId() {
        return 329;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The number is given as the text "1", not a numeric literal, and rc is ignored, so every
        // context gets the same default.
        return "1";
    }

    public String getName() {
        return getPropertyName();
    }

    public SubsampleSampleSizeProperty (RenderingContext rc) {
        super(rc);
    }
}
