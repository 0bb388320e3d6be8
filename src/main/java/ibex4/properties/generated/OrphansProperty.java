/*
 * Declares orphans on IntegerInherit with the starting value "2", given as a string; the class
 * adds its name, constant id and default.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.IntegerInherit;

/**
 * Generated class for the orphans property.
 */
public class OrphansProperty extends IntegerInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "orphans";
    }

    public short getId() {
        // Returns 136 for every instance.
        return 136;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "2" literal as getDefault, so change both together.
        setSpecified (rc, "2");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "2";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new OrphansProperty Property.
     */
    public OrphansProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
