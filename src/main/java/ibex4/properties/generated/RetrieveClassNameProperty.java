/*
 * Describes the retrieve-class-name property as a StringProperty with id 163; unlike the other
 * defaults in this package, getDefault returns null, and initialise passes that null to the
 * inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RetrieveClassName Property Implementation.
 */
public class RetrieveClassNameProperty extends StringProperty {

    static public String getPropertyName() {
        return "retrieve-class-name";
    }

    public short getId() {
        return 163;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * Callers that read this static default directly receive null, not a string.
     */
    static public String getDefault(RenderingContext rc) {
        return null;    }

    public String getName() {
        return getPropertyName();
    }

    public RetrieveClassNameProperty(RenderingContext rc) {
        super(rc);
    }

}
