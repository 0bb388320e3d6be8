/*
 * Describes the provisional-label-separation property on top of LengthPercentageInherit with id
 * 217; initialise hands the default "6.0pt" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

/**
 * ProvisionalLabelSeparation Property Implementation.
 */
public class ProvisionalLabelSeparationProperty extends LengthPercentageInherit {

    static public String getPropertyName() {
        return "provisional-label-separation";
    }

    public short getId() {
        return 217;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "6.0pt";    }

    public String getName() {
        return getPropertyName();
    }

    /**
     * Passes 0 as the second constructor argument, whereas provisional-distance-between-starts
     * passes 1 to the same base class.
     */
    public ProvisionalLabelSeparationProperty(RenderingContext rc) {
        super(rc, 0);
    }

}
