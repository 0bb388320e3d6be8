/*
 * Describes the padding-after property on top of LengthPercentageConditionalProperty, with id 57
 * and a default of "0pt" that initialise hands to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.LengthPercentageConditionalProperty;
import ibex4.renderer.RenderingContext;

/**
 * PaddingAfter Property Implementation.
 */
public class PaddingAfterProperty extends LengthPercentageConditionalProperty {

    static public String getPropertyName() {
        return "padding-after";
    }

    public short getId() {
        return 57;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    /**
     * Delegates to the static getPropertyName so instance and class lookups always return the same
     * name.
     */
    public String getName() {
        return getPropertyName();
    }

    public PaddingAfterProperty(RenderingContext rc) {
        super(rc);
    }

}
