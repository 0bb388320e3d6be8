/*
 * Describes the retrieve-boundary-within-table property as a StringProperty with id 167;
 * initialise hands the default "table" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RetrieveBoundaryWithinTable Property Implementation.
 */
public class RetrieveBoundaryWithinTableProperty extends StringProperty {

    static public String getPropertyName() {
        return "retrieve-boundary-within-table";
    }

    public short getId() {
        return 167;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * rc is unused, so every context is given "table", unlike retrieve-boundary, whose default is
     * "page-sequence".
     */
    static public String getDefault(RenderingContext rc) {
        return "table";    }

    public String getName() {
        return getPropertyName();
    }

    public RetrieveBoundaryWithinTableProperty(RenderingContext rc) {
        super(rc);
    }

}
