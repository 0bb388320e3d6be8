/*
 * Describes the ref-index-key property as a StringProperty with id 226; initialise hands the
 * literal default "#refindexkey" to the inherited setSpecified.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RefIndexKey Property Implementation.
 */
public class RefIndexKeyProperty extends StringProperty {

    static public String getPropertyName() {
        return "ref-index-key";
    }

    public short getId() {
        return 226;
    }

    public void initialise(RenderingContext rc) {
        this.setSpecified(rc, getDefault(rc));
    }

    /**
     * The rc argument is unused, so the same literal is returned in every context.
     */
    static public String getDefault(RenderingContext rc) {
        return "#refindexkey";    }

    public String getName() {
        return getPropertyName();
    }

    public RefIndexKeyProperty(RenderingContext rc) {
        super(rc);
    }

}
