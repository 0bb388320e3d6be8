/*
 * Describes the page-position property as a StringProperty with id 186; initialise hands the
 * default "any" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * PagePosition Property Implementation.
 */
public class PagePositionProperty extends StringProperty {

    static public String getPropertyName() {
        return "page-position";
    }

    public short getId() {
        return 186;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Static and independent of rc, so every context is given "any".
     */
    static public String getDefault(RenderingContext rc) {
        return "any";    }

    public String getName() {
        return getPropertyName();
    }

    public PagePositionProperty(RenderingContext rc) {
        super(rc);
    }

}
