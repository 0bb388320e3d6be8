/*
 * String property for precedence values, tagged with type code 2.
 */
package ibex4.properties.bases;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public abstract class PrecedenceBaseProperty extends StringProperty {

    public PrecedenceBaseProperty(RenderingContext rc) {
        super(rc);
        _type = 2;
    }

    /**
     * True only when the specified text is exactly force; null or any other value gives false.
     */
    public boolean getIsForced() {
        return "force".equals(getSpecifiedWithUnits());
    }

    public void setSpecified(RenderingContext rc, String s) {
        super.setSpecified(rc, s);
    }
}
