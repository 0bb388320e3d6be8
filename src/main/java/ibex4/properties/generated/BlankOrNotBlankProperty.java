/*
 * Declares "blank-or-not-blank" with id 172 as a StringProperty. Its initial specified value and
 * static default are both "any".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BlankOrNotBlankProperty extends StringProperty {

    public static String getPropertyName() {
        return "blank-or-not-blank";
    }

    public short getId() {
        return 172;
    }

    /**
     * Uses the same literal as getDefault below; the two are written separately, so keep them
     * matched.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "any");
    }

    public static String getDefault(RenderingContext rc) {
        return "any";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BlankOrNotBlankProperty(RenderingContext rc) {
		super(rc);
    }
}
