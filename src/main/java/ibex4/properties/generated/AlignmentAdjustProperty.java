/*
 * Declares "alignment-adjust" with id 91. Value handling is left to
 * AbstractAlignmentAdjustProperty, and this class fixes only the name, the id and the "auto"
 * starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.AbstractAlignmentAdjustProperty;
import ibex4.renderer.RenderingContext;

public class AlignmentAdjustProperty extends AbstractAlignmentAdjustProperty {

    public static String getPropertyName() {
        return "alignment-adjust";
    }

    public short getId() {
        return 91;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "auto");
    }

    public static String getDefault(RenderingContext rc) {
        return "auto";
    }
    
    /**
     * Delegates to the static getPropertyName, so the static name and the instance name never
     * differ.
     */
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AlignmentAdjustProperty(RenderingContext rc) {
		super(rc);
    }
}
