/*
 * Declares leader-length on HandCodedLeaderLengthProperty, contributing only its name and the
 * constant id 145; it declares no initialise or getDefault, so value behaviour comes from that
 * superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedLeaderLengthProperty;

/**
 * Generated class for the leader-length property.
 */
public class LeaderLengthProperty extends HandCodedLeaderLengthProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "leader-length";
    }

    public short getId() {
        return 145;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LeaderLengthProperty Property.
     */
    public LeaderLengthProperty (ibex4.renderer.RenderingContext rc) {
        // Passes rc straight through with no further setup.
        super (rc);
    }

}
