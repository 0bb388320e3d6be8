/*
 * Declares margin-top on MarginWidthInherit with a starting value of "0pt", supplying its name,
 * constant id and default and passing an integer argument to the superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.MarginWidthInherit;

/**
 * Generated class for the margin-top property.
 */
public class MarginTopProperty extends MarginWidthInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "margin-top";
    }

    public short getId() {
        // Returns 80 for every instance.
        return 80;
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
     * Creates a new MarginTopProperty Property.
     */
    public MarginTopProperty (ibex4.renderer.RenderingContext rc) {
        // Passes 1 as the second superclass argument, as MarginBottomProperty does, while
        // MarginLeftProperty and MarginRightProperty pass 0.
        super (rc, 1);
    }

}
