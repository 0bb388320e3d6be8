/*
 * Declares margin-right on MarginWidthInherit with a starting value of "0pt", supplying its name,
 * constant id and default and passing an integer argument to the superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.MarginWidthInherit;

/**
 * Generated class for the margin-right property.
 */
public class MarginRightProperty extends MarginWidthInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "margin-right";
    }

    public short getId() {
        // Returns 83 for every instance.
        return 83;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "0pt" literal as getDefault.
        setSpecified (rc, "0pt");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "0pt";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MarginRightProperty Property.
     */
    public MarginRightProperty (ibex4.renderer.RenderingContext rc) {
        // Passes 0 as the second superclass argument, as MarginLeftProperty does, while
        // MarginTopProperty and MarginBottomProperty pass 1.
        super (rc, 0);
    }

}
