/*
 * Describes the padding-start property on top of LengthPercentageConditionalProperty with id 58;
 * initialise hands the static "0pt" default to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.LengthPercentageConditionalProperty;
import ibex4.renderer.RenderingContext;

/**
 * PaddingStart Property Implementation.
 */
public class PaddingStartProperty extends LengthPercentageConditionalProperty {

    static public String getPropertyName() {
        return "padding-start";
    }

    public short getId() {
        return 58;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "padding-start".
     */
    public String getName() {
        return getPropertyName();
    }

    public PaddingStartProperty(RenderingContext rc) {
        super(rc);
    }

}
