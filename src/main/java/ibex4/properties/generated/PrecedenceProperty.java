/*
 * Describes the precedence property as a StringProperty with id 188; initialise hands the default
 * "auto" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Precedence Property Implementation.
 */
public class PrecedenceProperty extends StringProperty {

    static public String getPropertyName() {
        return "precedence";
    }

    public short getId() {
        return 188;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "auto";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "precedence".
     */
    public String getName() {
        return getPropertyName();
    }

    public PrecedenceProperty(RenderingContext rc) {
        super(rc);
    }

}
