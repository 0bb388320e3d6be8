/*
 * Length-or-percentage property with a conditionality part, reached by id 284. Id 285 returns the
 * property itself.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.bases.LengthPercentage;
import ibex4.properties.generated.LengthConditionalConditionalityProperty;
import ibex4.renderer.RenderingContext;

public abstract class LengthPercentageConditionalProperty extends Property {

    private LengthConditionalConditionalityProperty _retain;

    public LengthPercentageConditionalProperty(RenderingContext rc) {
        super(rc);
        _retain = new LengthConditionalConditionalityProperty(rc);
        _type = 18;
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

    public void setSpecified(RenderingContext rc, String s) {
        // Conditionality is reset to discard first, whatever the value. The string is then tried
        // as a length and then as a percentage. If neither helper returns true, nothing further is
        // stored.
        _retain.setSpecified(rc, "discard");

        if (LengthPercentage.setIfLength(this, s)) {
            return;
        }
        if (LengthPercentage.setIfPercentage(this, s)) {
            return;
        }
    }
}
