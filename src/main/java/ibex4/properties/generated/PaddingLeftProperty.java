/*
 * Describes the padding-left property as a plain LengthPercentage with id 62; initialise hands the
 * static "0pt" default to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * PaddingLeft Property Implementation.
 */
public class PaddingLeftProperty extends LengthPercentage {

    static public String getPropertyName() {
        return "padding-left";
    }

    public short getId() {
        return 62;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    /**
     * Delegates to the static getPropertyName so instance and class lookups return the same name.
     */
    public String getName() {
        return getPropertyName();
    }

    public PaddingLeftProperty(RenderingContext rc) {
        super(rc);
    }

}
