/*
 * Base for number properties that also accept an expression as their value.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class NumberProp extends Property {

    public NumberProp(RenderingContext rc) {
        super(rc);
        _type = 6;
    }

    public void setSpecified(RenderingContext rc, String s) {
        // setIfExpression stores an expression itself and returns true. Anything else falls
        // through to the plain Property parsing.
        if (LengthPercentage.setIfExpression(this, s)) {
            return;
        }
        super.setSpecified(rc, s);
    }
}
