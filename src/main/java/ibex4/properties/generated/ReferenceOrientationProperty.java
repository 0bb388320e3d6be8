/*
 * Describes the reference-orientation property as a StringProperty with id 140, so its
 * numeric-looking default "0" is returned as a string; initialise hands it to the inherited
 * setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * ReferenceOrientation Property Implementation.
 */
public class ReferenceOrientationProperty extends StringProperty {

    static public String getPropertyName() {
        return "reference-orientation";
    }

    public short getId() {
        return 140;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "0";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "reference-orientation".
     */
    public String getName() {
        return getPropertyName();
    }

    public ReferenceOrientationProperty(RenderingContext rc) {
        super(rc);
    }

}
