/*
 * Declares number-columns-spanned on NumberProp with the starting value "1", given as a string
 * like every other default in these classes rather than as a number.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberProp;

/**
 * Generated class for the number-columns-spanned property.
 */
public class NumberColumnsSpannedProperty extends NumberProp {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "number-columns-spanned";
    }

    public short getId() {
        // Constant id 202, the same for every instance.
        return 202;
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
     * Creates a new NumberColumnsSpannedProperty Property.
     */
    public NumberColumnsSpannedProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
