/*
 * Declares the name property as a StringProperty whose starting value is the empty string, with
 * its name and the constant id 330 defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the name property.
 */
public class NameProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "name";
    }

    public short getId() {
        return 330;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Uses the same literal getDefault returns, so a fresh instance and the static default
        // agree; edit them as a pair.
        setSpecified (rc, "");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new NameProperty Property.
     */
    public NameProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
