/*
 * Declares marker-class-name as a StringProperty whose default is null rather than a string, with
 * its name and the constant id 162 defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the marker-class-name property.
 */
public class MarkerClassNameProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "marker-class-name";
    }

    public short getId() {
        return 162;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Passes null as the specified value, matching getDefault.
        setSpecified (rc, null);
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        // Callers of getDefault receive null and must handle it before using the result as text.
        return null;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MarkerClassNameProperty Property.
     */
    public MarkerClassNameProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
