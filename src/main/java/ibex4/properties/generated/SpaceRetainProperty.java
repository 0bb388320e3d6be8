/*
 * Defines the string property "space-retain" with id 256. initialise records the static default
 * "discard" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpaceRetainProperty the property named space-retain
		
*/
public class SpaceRetainProperty extends StringProperty {

    public static String getPropertyName() {
        return "space-retain";
    }

    public short getId() {
        return 256;
    }

    public void initialise(RenderingContext rc) {
		// Goes through getDefault so the literal lives in one place; the call needs the same rc
		// the property was built for.
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "discard";
    }

    public String getName() {
        return getPropertyName();
    }

    public SpaceRetainProperty (RenderingContext rc) {
        super(rc);
    }
}
