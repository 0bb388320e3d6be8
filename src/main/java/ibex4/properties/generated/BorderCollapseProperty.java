/*
 * Declares "border-collapse" with id 192 as a StringProperty. Its initial specified value and
 * static default are both "collapse".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderCollapseProperty extends StringProperty {

    public static String getPropertyName() {
        return "border-collapse";
    }

    public short getId() {
        return 192;
    }

    /**
     * Uses the same literal as getDefault below; the two are written separately, so keep them
     * matched.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "collapse");
    }

    public static String getDefault(RenderingContext rc) {
        return "collapse";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BorderCollapseProperty(RenderingContext rc) {
		super(rc);
    }
}
