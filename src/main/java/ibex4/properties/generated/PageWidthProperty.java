/*
 * Describes the page-width property with id 187 on top of HandCodedPageWidthProperty; initialise
 * hands the default "auto" to the inherited setSpecified, and this class does nothing further with
 * that keyword.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedPageWidthProperty;
import ibex4.renderer.RenderingContext;

/**
 * PageWidth Property Implementation.
 */
public class PageWidthProperty extends HandCodedPageWidthProperty {

    static public String getPropertyName() {
        return "page-width";
    }

    public short getId() {
        return 187;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "auto";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "page-width".
     */
    public String getName() {
        return getPropertyName();
    }

    public PageWidthProperty(RenderingContext rc) {
        super(rc);
    }

}
