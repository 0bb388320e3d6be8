/*
 * Describes the keep-with-previous property on top of KeepInherit, adding only its name, a fixed
 * id and the starting value "auto"; parsing and inheritance behaviour come from the superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.KeepInherit;

/**
 * Generated class for the keep-with-previous property.
 */
public class KeepWithPreviousProperty extends KeepInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "keep-with-previous";
    }

    /**
     * Returns the constant 135 for every instance, whatever value has been specified.
     */
    public short getId() {
        return 135;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Seeds the specified value with the same literal getDefault returns, so change both
        // together when changing the default.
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
     * Creates a new KeepWithPreviousProperty Property.
     */
    public KeepWithPreviousProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
