/*
 * Describes the retrieve-position-within-table property as a StringProperty with id 166;
 * initialise hands the default "first-starting-within-table" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RetrievePositionWithinTable Property Implementation.
 */
public class RetrievePositionWithinTableProperty extends StringProperty {

    static public String getPropertyName() {
        return "retrieve-position-within-table";
    }

    public short getId() {
        return 166;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * rc is unused, so every context is given the same value, which is the within-table
     * counterpart of retrieve-position's "first-starting-within-page".
     */
    static public String getDefault(RenderingContext rc) {
        return "first-starting-within-table";    }

    public String getName() {
        return getPropertyName();
    }

    public RetrievePositionWithinTableProperty(RenderingContext rc) {
        super(rc);
    }

}
