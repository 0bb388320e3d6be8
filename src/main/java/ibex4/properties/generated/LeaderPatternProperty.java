/*
 * Declares leader-pattern as a StringProperty whose starting value is "space"; besides the name
 * and constant id, nothing here changes how StringProperty stores or reads the value.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the leader-pattern property.
 */
public class LeaderPatternProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "leader-pattern";
    }

    public short getId() {
        // Constant id 143, the same for every instance.
        return 143;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Uses the same "space" literal as getDefault, so keep them matched.
        setSpecified (rc, "space");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "space";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LeaderPatternProperty Property.
     */
    public LeaderPatternProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
