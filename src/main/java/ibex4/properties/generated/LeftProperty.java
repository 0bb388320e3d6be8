/*
 * Declares the left property on LengthPercentageAutoInherit, starting at "auto"; unlike most
 * siblings, its constructor passes an extra integer argument to the superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;

/**
 * Generated class for the left property.
 */
public class LeftProperty extends LengthPercentageAutoInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "left";
    }

    public short getId() {
        // Constant id 7, the same for every instance.
        return 7;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "auto" literal as getDefault, so the two must change together.
        setSpecified (rc, "auto");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "auto";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LeftProperty Property.
     */
    public LeftProperty (ibex4.renderer.RenderingContext rc) {
        // Passes the fixed value 0 as the superclass's second argument; every instance uses the
        // same value.
        super (rc, 0);
    }

}
