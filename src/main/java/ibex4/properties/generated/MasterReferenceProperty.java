/*
 * Declares master-reference as a StringProperty with only its name and the constant id 181; it
 * declares no initialise or getDefault of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the master-reference property.
 */
public class MasterReferenceProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "master-reference";
    }

    public short getId() {
        return 181;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MasterReferenceProperty Property.
     */
    public MasterReferenceProperty (ibex4.renderer.RenderingContext rc) {
        // Passes rc through unchanged, and no starting value is set here.
        super (rc);
    }

}
