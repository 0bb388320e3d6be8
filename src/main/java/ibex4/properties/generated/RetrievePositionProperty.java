/*
 * Describes the retrieve-position property as a StringProperty with id 164; initialise hands the
 * default "first-starting-within-page" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RetrievePosition Property Implementation.
 */
public class RetrievePositionProperty extends StringProperty {

    static public String getPropertyName() {
        return "retrieve-position";
    }

    public short getId() {
        return 164;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "first-starting-within-page";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "retrieve-position".
     */
    public String getName() {
        return getPropertyName();
    }

    public RetrievePositionProperty(RenderingContext rc) {
        super(rc);
    }

}
