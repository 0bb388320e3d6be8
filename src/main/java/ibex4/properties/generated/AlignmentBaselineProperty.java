/*
 * Declares "alignment-baseline" with id 92 as a plain StringProperty. Its initial specified value
 * and its static default are both "auto".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class AlignmentBaselineProperty extends StringProperty {

    public static String getPropertyName() {
        return "alignment-baseline";
    }

    public short getId() {
        return 92;
    }

    /**
     * Keep this literal in step with getDefault below, because the two are written out separately.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "auto");
    }

    public static String getDefault(RenderingContext rc) {
        return "auto";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AlignmentBaselineProperty(RenderingContext rc) {
		super(rc);
    }
}
