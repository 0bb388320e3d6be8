/*
 * Declares maximum-repeats on HandCodedMaximumRepeatsProperty, starting at the keyword "no-limit";
 * the class contributes its name, constant id and default, leaving how the value is read to the
 * superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedMaximumRepeatsProperty;

/**
 * Generated class for the maximum-repeats property.
 */
public class MaximumRepeatsProperty extends HandCodedMaximumRepeatsProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "maximum-repeats";
    }

    public short getId() {
        // Constant id 182, the same for every instance.
        return 182;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same literal as getDefault, so a new instance starts at the reported default.
        setSpecified (rc, "no-limit");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "no-limit";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MaximumRepeatsProperty Property.
     */
    public MaximumRepeatsProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
