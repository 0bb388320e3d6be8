/*
 * Declares "background-color" with id 27 on ColorTransparentInherit. Its starting value is the
 * TRANSPARENT constant held on ColorInherit.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.properties.bases.ColorTransparentInherit;
import ibex4.renderer.RenderingContext;

public class BackgroundColorProperty extends ColorTransparentInherit {

    public static String getPropertyName() {
        return "background-color";
    }

    public short getId() {
        return 27;
    }

    /**
     * Both the initial specified value and the static default read ColorInherit.TRANSPARENT
     * instead of a literal, so they stay equal if that constant changes.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, ColorInherit.TRANSPARENT);
    }

    public static String getDefault(RenderingContext rc) {
        return ColorInherit.TRANSPARENT;
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BackgroundColorProperty(RenderingContext rc) {
		super(rc);
    }
}
