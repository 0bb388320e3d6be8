/*
 * Describes the padding-bottom property as a plain LengthPercentage, unlike the before, after,
 * start and end paddings, with id 61 and a "0pt" default that initialise passes to the inherited
 * setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

/**
 * PaddingBottom Property Implementation.
 */
public class PaddingBottomProperty extends LengthPercentage {

    static public String getPropertyName() {
        return "padding-bottom";
    }

    public short getId() {
        return 61;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0pt";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "padding-bottom".
     */
    public String getName() {
        return getPropertyName();
    }

    public PaddingBottomProperty(RenderingContext rc) {
        super(rc);
    }

}
