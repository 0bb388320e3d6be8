/*
 * Describes the padding-end property on top of LengthPercentageConditionalProperty, with id 59 and
 * a default of "0pt" that initialise hands to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.LengthPercentageConditionalProperty;
import ibex4.renderer.RenderingContext;

/**
 * PaddingEnd Property Implementation.
 */
public class PaddingEndProperty extends LengthPercentageConditionalProperty {

    static public String getPropertyName() {
        return "padding-end";
    }

    public short getId() {
        return 59;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Being static, the default can be read without building an instance, and rc is ignored here.
     */
    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    public PaddingEndProperty(RenderingContext rc) {
        super(rc);
    }

}
