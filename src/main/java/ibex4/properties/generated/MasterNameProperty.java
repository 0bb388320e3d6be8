/*
 * Declares master-name as a StringProperty with only its name and the constant id 180; it declares
 * no initialise or getDefault of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the master-name property.
 */
public class MasterNameProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "master-name";
    }

    public short getId() {
        return 180;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MasterNameProperty Property.
     */
    public MasterNameProperty (ibex4.renderer.RenderingContext rc) {
        // Passes rc through unchanged, and no starting value is set here.
        super (rc);
    }

}
