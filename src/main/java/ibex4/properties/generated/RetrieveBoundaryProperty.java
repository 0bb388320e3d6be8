/*
 * Describes the retrieve-boundary property as a StringProperty with id 165; initialise hands the
 * default "page-sequence" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RetrieveBoundary Property Implementation.
 */
public class RetrieveBoundaryProperty extends StringProperty {

    static public String getPropertyName() {
        return "retrieve-boundary";
    }

    public short getId() {
        return 165;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "page-sequence";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "retrieve-boundary".
     */
    public String getName() {
        return getPropertyName();
    }

    public RetrieveBoundaryProperty(RenderingContext rc) {
        super(rc);
    }

}
