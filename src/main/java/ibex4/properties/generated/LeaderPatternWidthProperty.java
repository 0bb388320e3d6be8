/*
 * Declares leader-pattern-width directly on Property with the keyword "use-font-metrics" as its
 * starting value; the class adds its name, constant id and default only.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

/**
 * Generated class for the leader-pattern-width property.
 */
public class LeaderPatternWidthProperty extends Property {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "leader-pattern-width";
    }

    public short getId() {
        // Returns 144 regardless of the specified value.
        return 144;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Seeds the specified value with the keyword getDefault also returns, so a new instance
        // starts at the default without further calls.
        setSpecified (rc, "use-font-metrics");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "use-font-metrics";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LeaderPatternWidthProperty Property.
     */
    public LeaderPatternWidthProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
