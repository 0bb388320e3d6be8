/*
 * Describes the right property on top of LengthPercentageAutoInherit with id 5; initialise hands
 * the default "auto" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

/**
 * Right Property Implementation.
 */
public class RightProperty extends LengthPercentageAutoInherit {

    static public String getPropertyName() {
        return "right";
    }

    public short getId() {
        return 5;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "auto";    }

    public String getName() {
        return getPropertyName();
    }

    /**
     * Passes 0 as a second argument to the base constructor, unlike the range properties, which
     * use the one-argument form.
     */
    public RightProperty(RenderingContext rc) {
        super(rc, 0);
    }

}
