/*
 * Describes the provisional-distance-between-starts property on top of LengthPercentageInherit
 * with id 218; initialise hands the default "24.0pt" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

/**
 * ProvisionalDistanceBetweenStarts Property Implementation.
 */
public class ProvisionalDistanceBetweenStartsProperty extends LengthPercentageInherit {

    static public String getPropertyName() {
        return "provisional-distance-between-starts";
    }

    public short getId() {
        return 218;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "24.0pt";    }

    public String getName() {
        return getPropertyName();
    }

    /**
     * Passes 1 as the second argument to the LengthPercentageInherit constructor, whereas
     * provisional-label-separation passes 0; the base class decides what that value changes.
     */
    public ProvisionalDistanceBetweenStartsProperty(RenderingContext rc) {
        super(rc, 1);
    }

}
