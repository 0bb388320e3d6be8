/*
 * Describes the page-height property with id 185 on top of HandCodedPageHeightProperty; initialise
 * hands the default "auto" to the inherited setSpecified, and this class does nothing further with
 * that keyword.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.HandCodedPageHeightProperty;
import ibex4.renderer.RenderingContext;

/**
 * PageHeight Property Implementation.
 */
public class PageHeightProperty extends HandCodedPageHeightProperty {

    static public String getPropertyName() {
        return "page-height";
    }

    public short getId() {
        return 185;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "auto";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "page-height".
     */
    public String getName() {
        return getPropertyName();
    }

    public PageHeightProperty(RenderingContext rc) {
        super(rc);
    }

}
