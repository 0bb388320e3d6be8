/*
 * Defines the string property "scaling" with id 101. It is initialised from the static default
 * "uniform" by calling setSpecified on the supplied rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class ScalingProperty the property named scaling
		
*/
public class ScalingProperty extends StringProperty {

    public static String getPropertyName() {
        return "scaling";
    }

    public short getId() {
        return 101;
    }

    public void initialise(RenderingContext rc) {
		// Calls getDefault rather than the literal, so changing the default needs only one edit.
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "uniform";
    }

    public String getName() {
        return getPropertyName();
    }

    public ScalingProperty (RenderingContext rc) {
        super(rc);
    }
}
