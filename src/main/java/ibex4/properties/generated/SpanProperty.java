/*
 * Defines the string property "span" with id 141. initialise sets its specified value to the
 * static default "none" in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SpanProperty the property named span
		
*/
public class SpanProperty extends StringProperty {

    public static String getPropertyName() {
        return "span";
    }

    public short getId() {
        return 141;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The rc argument is ignored; the same text is returned for every context.
        return "none";
    }

    public String getName() {
        return getPropertyName();
    }

    public SpanProperty (RenderingContext rc) {
        super(rc);
    }
}
