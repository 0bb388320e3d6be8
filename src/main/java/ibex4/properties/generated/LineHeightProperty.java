/*
 * Declares line-height on HandCodedLineHeightProperty with "normal" as its starting value; the
 * class adds name, id and default, and passes an extra integer argument to the superclass
 * constructor.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedLineHeightProperty;

/**
 * Generated class for the line-height property.
 */
public class LineHeightProperty extends HandCodedLineHeightProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "line-height";
    }

    public short getId() {
        // Constant id 105, the same for every instance.
        return 105;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "normal" literal as getDefault, so the two stay consistent only if edited together.
        setSpecified (rc, "normal");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "normal";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LineHeightProperty Property.
     */
    public LineHeightProperty (ibex4.renderer.RenderingContext rc) {
        // Passes the fixed value 2 as the superclass's second argument; every instance uses the
        // same value.
        super (rc, 2);
    }

}
