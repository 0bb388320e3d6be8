/*
 * Declares marginalia-destination-area as a StringProperty whose starting value is "start"; the
 * class defines its name, constant id and default and leaves value storage to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the marginalia-destination-area property.
 */
public class MarginaliaDestinationAreaProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "marginalia-destination-area";
    }

    public short getId() {
        // Constant id 333, the same for every instance.
        return 333;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Uses the literal getDefault returns, so the two stay consistent only if edited together.
        setSpecified (rc, "start");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "start";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MarginaliaDestinationAreaProperty Property.
     */
    public MarginaliaDestinationAreaProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
