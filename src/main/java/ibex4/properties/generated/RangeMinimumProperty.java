/*
 * Describes the range-minimum property on top of LengthPercentageAutoInherit with id 286;
 * initialise hands the default "0pt" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

/**
 * RangeMinimum Property Implementation.
 */
public class RangeMinimumProperty extends LengthPercentageAutoInherit {

    static public String getPropertyName() {
        return "range-minimum";
    }

    public short getId() {
        return 286;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Static and independent of rc, so every context is given "0pt".
     */
    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    public RangeMinimumProperty(RenderingContext rc) {
        super(rc);
    }

}
