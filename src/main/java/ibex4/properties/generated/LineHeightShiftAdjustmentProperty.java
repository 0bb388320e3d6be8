/*
 * Declares line-height-shift-adjustment directly on Property, giving only its name and the
 * constant id 106; it declares no initialise or getDefault of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

/**
 * Generated class for the line-height-shift-adjustment property.
 */
public class LineHeightShiftAdjustmentProperty extends Property {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "line-height-shift-adjustment";
    }

    public short getId() {
        return 106;
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        // Delegates to the static name so both ways of asking return the same string.
        return getPropertyName ();
    }

    /**
     * Creates a new LineHeightShiftAdjustmentProperty Property.
     */
    public LineHeightShiftAdjustmentProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
