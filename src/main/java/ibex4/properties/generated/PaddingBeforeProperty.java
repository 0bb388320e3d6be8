/*
 * Describes the padding-before property on top of LengthPercentageConditionalProperty, with id 56
 * and a default of "0pt" that initialise hands to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.LengthPercentageConditionalProperty;
import ibex4.renderer.RenderingContext;

/**
 * PaddingBefore Property Implementation.
 */
public class PaddingBeforeProperty extends LengthPercentageConditionalProperty {

    static public String getPropertyName() {
        return "padding-before";
    }

    public short getId() {
        return 56;
    }

    /**
     * getDefault does not read rc; here rc is only forwarded to setSpecified.
     */
    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    public PaddingBeforeProperty(RenderingContext rc) {
        super(rc);
    }

}
