/*
 * Declares media-usage as a StringProperty starting at "auto", defining only its name, constant id
 * and default.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the media-usage property.
 */
public class MediaUsageProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "media-usage";
    }

    public short getId() {
        // Returns 183 for every instance.
        return 183;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Mirrors getDefault so a fresh instance starts at the reported default; change the two
        // literals together.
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
     * Creates a new MediaUsageProperty Property.
     */
    public MediaUsageProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
