/*
 * Describes the relative-position property as a StringProperty with id 90; initialise hands the
 * default "static" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RelativePosition Property Implementation.
 */
public class RelativePositionProperty extends StringProperty {

    static public String getPropertyName() {
        return "relative-position";
    }

    public short getId() {
        return 90;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * rc is unused, so every context is given the string "static".
     */
    static public String getDefault(RenderingContext rc) {
        return "static";    }

    public String getName() {
        return getPropertyName();
    }

    public RelativePositionProperty(RenderingContext rc) {
        super(rc);
    }

}
