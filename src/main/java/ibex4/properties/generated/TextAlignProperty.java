/*
 * Defines the string property "text-align" with id 110. initialise records the static default
 * "start" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class TextAlignProperty the property named text-align

		
*/
public class TextAlignProperty extends StringProperty {

    public static String getPropertyName() {
        return "text-align";
    }

    public short getId() {
        return 110;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // Static and ignores rc, so callers can read the default without an instance or a context.
        return "start";
    }

    public String getName() {
        return getPropertyName();
    }

    public TextAlignProperty (RenderingContext rc) {
        super(rc);
    }
}
