/*
 * Describes the padding-top property as a plain LengthPercentage with id 60; initialise hands the
 * static "0pt" default to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * PaddingTop Property Implementation.
 */
public class PaddingTopProperty extends LengthPercentage {

    static public String getPropertyName() {
        return "padding-top";
    }

    public short getId() {
        return 60;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Static and independent of rc, so every context gets the same "0pt" default.
     */
    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    public String getName() {
        return getPropertyName();
    }

    public PaddingTopProperty(RenderingContext rc) {
        super(rc);
    }

}
