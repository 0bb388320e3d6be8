/*
 * Declares odd-or-even as a StringProperty starting at "any", adding only its name, constant id
 * and default to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the odd-or-even property.
 */
public class OddOrEvenProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "odd-or-even";
    }

    public short getId() {
        // Returns 184 for every instance.
        return 184;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault, so change both literals together to keep them consistent.
        setSpecified (rc, "any");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "any";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new OddOrEvenProperty Property.
     */
    public OddOrEvenProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
