/*
 * Declares length-conditional-conditionality as a StringProperty whose starting value is
 * "discard"; only the name, constant id and default are defined here, with storage and lookup
 * inherited.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the length-conditional-conditionality property.
 */
public class LengthConditionalConditionalityProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "length-conditional-conditionality";
    }

    public short getId() {
        // Constant id 258, the same for every instance.
        return 258;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault so a freshly initialised instance holds exactly the value the static
        // default reports.
        setSpecified (rc, "discard");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "discard";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LengthConditionalConditionalityProperty Property.
     */
    public LengthConditionalConditionalityProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
