/*
 * Declares linefeed-treatment as a StringProperty starting at "treat-as-space", with only its
 * name, constant id and default defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the linefeed-treatment property.
 */
public class LinefeedTreatmentProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "linefeed-treatment";
    }

    public short getId() {
        // Constant id 108, the same for every instance.
        return 108;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault; if only one of the two literals changed, initialised instances and
        // the static default would disagree.
        setSpecified (rc, "treat-as-space");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "treat-as-space";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LinefeedTreatmentProperty Property.
     */
    public LinefeedTreatmentProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
