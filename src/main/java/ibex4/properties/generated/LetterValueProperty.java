/*
 * Declares letter-value as a StringProperty starting at "auto", adding only its name, the constant
 * id 171 and the default to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the letter-value property.
 */
public class LetterValueProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "letter-value";
    }

    public short getId() {
        return 171;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // The literal matches getDefault, so initialise and the static default give the same
        // starting value; edit them as a pair.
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
     * Creates a new LetterValueProperty Property.
     */
    public LetterValueProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
