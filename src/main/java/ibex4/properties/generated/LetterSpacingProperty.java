/*
 * Declares letter-spacing on NormalLengthSpaceInherit, starting at the keyword "normal"; the class
 * adds its name, constant id and default, and how "normal" or a length is read belongs to the
 * superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NormalLengthSpaceInherit;

/**
 * Generated class for the letter-spacing property.
 */
public class LetterSpacingProperty extends NormalLengthSpaceInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "letter-spacing";
    }

    public short getId() {
        // Returns 116 for every instance.
        return 116;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same literal as getDefault, so change both together.
        setSpecified (rc, "normal");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "normal";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LetterSpacingProperty Property.
     */
    public LetterSpacingProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
