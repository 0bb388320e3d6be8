/*
 * Declares number-rows-spanned on NumberProp with the starting value "1", given as a string rather
 * than as a number.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberProp;

/**
 * Generated class for the number-rows-spanned property.
 */
public class NumberRowsSpannedProperty extends NumberProp {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "number-rows-spanned";
    }

    public short getId() {
        // Constant id 204, the same for every instance.
        return 204;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "1" literal as getDefault, so a fresh instance starts at the reported default.
        setSpecified (rc, "1");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "1";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new NumberRowsSpannedProperty Property.
     */
    public NumberRowsSpannedProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
