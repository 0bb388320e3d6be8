/*
 * Length property with a conditionality part. get returns that part for id 284 and the length
 * itself for 285, and other ids throw.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.generated.LengthConditionalConditionalityProperty;
import ibex4.renderer.RenderingContext;

public abstract class LengthConditionalProperty extends Property {

    private LengthConditionalConditionalityProperty _retain;

    public LengthConditionalProperty(RenderingContext rc) {
        super(rc);
        _retain = new LengthConditionalConditionalityProperty(rc);
        _type = 17;
    }

    public Property get(int id) {
        switch (id) {
            case 284:
                return _retain;
            case 285:
                return this;
            default:
                throw new IbexException("No attribute is called '" + getName() + "." + id);
        }
    }

    /**
     * Setting the whole value parses it as the length and resets the conditionality part to
     * discard, so a retain set before is lost.
     */
    public void setSpecified(RenderingContext rc, String s) {
        super.setSpecified(rc, s);
        _retain.setSpecified(rc, "discard");
    }
}
