/*
 * Describes the range-maximum property on top of LengthPercentageAutoInherit with id 287;
 * initialise hands the default "0pt" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

/**
 * RangeMaximum Property Implementation.
 */
public class RangeMaximumProperty extends LengthPercentageAutoInherit {

    static public String getPropertyName() {
        return "range-maximum";
    }

    public short getId() {
        return 287;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    /**
     * Uses the one-argument base constructor, unlike the right property, which passes an extra 0.
     */
    public RangeMaximumProperty(RenderingContext rc) {
        super(rc);
    }

}
