/*
 * Describes the page-mode property as a StringProperty with id 267 that also implements
 * NotParseable; initialise hands an empty-string default to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * PageMode Property Implementation.
 */
public class PageModeProperty extends StringProperty implements NotParseable {

    static public String getPropertyName() {
        return "page-mode";
    }

    public short getId() {
        return 267;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Returns an empty string rather than null, so setSpecified receives a non-null value.
     */
    static public String getDefault(RenderingContext rc) {
        return "";    }

    public String getName() {
        return getPropertyName();
    }

    public PageModeProperty(RenderingContext rc) {
        super(rc);
    }

}
