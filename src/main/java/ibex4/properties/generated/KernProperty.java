/*
 * Declares the kern property as a StringProperty whose starting value is the string "false", with
 * name and id supplied here and value handling left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the kern property.
 */
public class KernProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "kern";
    }

    public short getId() {
        // Constant id 270, the same for every instance.
        return 270;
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
     * Creates a new KernProperty Property.
     */
    public KernProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
