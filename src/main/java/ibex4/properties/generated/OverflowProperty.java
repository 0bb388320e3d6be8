/*
 * Declares overflow as a StringProperty starting at "auto", adding only its name, constant id and
 * default to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the overflow property.
 */
public class OverflowProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "overflow";
    }

    public short getId() {
        // Constant id 139, the same for every instance.
        return 139;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault so a fresh instance starts at the reported default.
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
     * Creates a new OverflowProperty Property.
     */
    public OverflowProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
