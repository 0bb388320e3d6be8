/*
 * Declares "baseline-shift" with id 93. Value handling is inherited from AbstractBaselineShift,
 * and the value starts from "baseline".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.AbstractBaselineShift;
import ibex4.renderer.RenderingContext;

public class BaselineShiftProperty extends AbstractBaselineShift {

    public static String getPropertyName() {
        return "baseline-shift";
    }

    public short getId() {
        return 93;
    }

    /**
     * Sets the initial specified value to the literal that getDefault returns; both must change
     * together.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "baseline");
    }

    public static String getDefault(RenderingContext rc) {
        return "baseline";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BaselineShiftProperty(RenderingContext rc) {
		super(rc);
    }
}
