/*
 * Declares the open property as a StringProperty whose starting value is the string "false", with
 * its name and id supplied here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the open property.
 */
public class OpenProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "open";
    }

    public short getId() {
        // Constant id 269, the same for every instance.
        return 269;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Uses the same "false" literal as getDefault, so a fresh instance and the static default
        // agree.
        setSpecified (rc, "false");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "false";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new OpenProperty Property.
     */
    public OpenProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
