/*
 * Describes the range-optimum property on top of LengthPercentageAutoInherit with id 288;
 * initialise hands the default "0pt" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

/**
 * RangeOptimum Property Implementation.
 */
public class RangeOptimumProperty extends LengthPercentageAutoInherit {

    static public String getPropertyName() {
        return "range-optimum";
    }

    public short getId() {
        return 288;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "range-optimum".
     */
    public String getName() {
        return getPropertyName();
    }

    public RangeOptimumProperty(RenderingContext rc) {
        super(rc);
    }

}
