/*
 * Border-width property with a conditionality part. Width keywords become fixed lengths, and the
 * result is parsed as a length. get exposes either the conditionality part or the length itself by
 * component id.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.bases.LengthPercentage;
import ibex4.properties.generated.LengthConditionalConditionalityProperty;
import ibex4.renderer.RenderingContext;

public abstract class BorderWidthLengthConditionalProperty extends Property {

    private LengthConditionalConditionalityProperty _retain;

    public BorderWidthLengthConditionalProperty(RenderingContext rc) {
        super(rc);
        _retain = new LengthConditionalConditionalityProperty(rc);
        _type = 19;
    }

    /**
     * True only when the conditionality part holds exactly retain.
     */
    public boolean getRetain() {
        return _retain.getSpecifiedEquals("retain");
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
        // With a rendering context, thin, medium and thick become 1pt, 2pt and 3pt, so medium is
        // parsed as 2pt. With a null rc the keyword goes on unchanged.
        if ("thin".equals(s)) {
            if (rc != null) {
                s = "1pt";
            }
        }
        else if ("medium".equals(s)) {
            if (rc != null) {
                s = "2pt";
            }
        }
        else if ("thick".equals(s)) {
            if (rc != null) {
                s = "3pt";
            }
        }

        if (LengthPercentage.setIfLength(this, s)) {
            return;
        }
        // Reached only when setIfLength returns false. A length value returns earlier and leaves
        // the conditionality part as it was.
        _retain.setSpecified(rc, "discard");
    }
}
