/*
 * Declares the language property directly on Property, supplying only its name and the constant id
 * 73; it declares no initialise or getDefault of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

/**
 * Generated class for the language property.
 */
public class LanguageProperty extends Property {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "language";
    }

    public short getId() {
        return 73;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        // Delegates to the static getPropertyName so the instance name and the static name cannot
        // drift apart.
        return getPropertyName ();
    }

    /**
     * Creates a new LanguageProperty Property.
     */
    public LanguageProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
