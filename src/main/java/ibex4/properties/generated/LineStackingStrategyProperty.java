/*
 * Declares line-stacking-strategy as a StringProperty whose starting value is "max-height"; the
 * name, constant id and default are all this class adds.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the line-stacking-strategy property.
 */
public class LineStackingStrategyProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "line-stacking-strategy";
    }

    public short getId() {
        // Returns 107 for every instance.
        return 107;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Uses the same literal as getDefault, so a fresh instance starts at the reported default.
        setSpecified (rc, "max-height");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "max-height";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LineStackingStrategyProperty Property.
     */
    public LineStackingStrategyProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
