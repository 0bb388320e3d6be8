/*
 * Declares the keywords property as a StringProperty that also implements NotParseable, starting
 * from the empty string; only its name, id and default live here.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.StringProperty;

/**
 * Generated class for the keywords property.
 */
public class KeywordsProperty extends StringProperty implements NotParseable {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "keywords";
    }

    public short getId() {
        // Constant id 264, the same for every instance.
        return 264;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Starts from the same literal getDefault returns; both must change together or a new
        // instance would disagree with the reported default.
        setSpecified (rc, "");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new KeywordsProperty Property.
     */
    public KeywordsProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
