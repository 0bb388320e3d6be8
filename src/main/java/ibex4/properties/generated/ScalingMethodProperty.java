/*
 * Defines the string property "scaling-method" with id 102. Its initialise writes the static
 * default "auto" into the rendering context as the specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class ScalingMethodProperty the property named scaling-method
		
*/
public class ScalingMethodProperty extends StringProperty {

    public static String getPropertyName() {
        return "scaling-method";
    }

    public short getId() {
        return 102;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "auto";
    }

    public String getName() {
        // getName defers to the static getPropertyName, so the instance name and the static name
        // always match.
        return getPropertyName();
    }

    public ScalingMethodProperty (RenderingContext rc) {
        super(rc);
    }
}
