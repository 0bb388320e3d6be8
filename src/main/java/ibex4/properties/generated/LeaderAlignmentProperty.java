/*
 * Declares leader-alignment as a StringProperty starting at "none", adding only its name, constant
 * id and default to the string handling inherited from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the leader-alignment property.
 */
public class LeaderAlignmentProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "leader-alignment";
    }

    public short getId() {
        // Returns 142 for every instance.
        return 142;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault; change the two literals together or a fresh instance would disagree
        // with the reported default.
        setSpecified (rc, "none");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "none";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LeaderAlignmentProperty Property.
     */
    public LeaderAlignmentProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
