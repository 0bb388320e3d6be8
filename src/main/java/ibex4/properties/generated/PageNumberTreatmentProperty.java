/*
 * Describes the page-number-treatment property as a StringProperty with id 227; initialise hands
 * the default "no-link" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * PageNumberTreatment Property Implementation.
 */
public class PageNumberTreatmentProperty extends StringProperty {

    static public String getPropertyName() {
        return "page-number-treatment";
    }

    public short getId() {
        return 227;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    static public String getDefault(RenderingContext rc) {
        return "no-link";    }

    /**
     * Delegates to the static getPropertyName so both lookups return "page-number-treatment".
     */
    public String getName() {
        return getPropertyName();
    }

    public PageNumberTreatmentProperty(RenderingContext rc) {
        super(rc);
    }

}
