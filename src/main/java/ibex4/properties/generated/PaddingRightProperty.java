/*
 * Describes the padding-right property as a plain LengthPercentage with id 63; initialise hands
 * the static "0pt" default to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * PaddingRight Property Implementation.
 */
public class PaddingRightProperty extends LengthPercentage {

    static public String getPropertyName() {
        return "padding-right";
    }

    public short getId() {
        return 63;
    }

    /**
     * getDefault ignores rc, so every rendering context is given "0pt" here.
     */
    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    public PaddingRightProperty(RenderingContext rc) {
        super(rc);
    }

}
