/*
 * Compound border-separation property made of a block-direction part and an inline-direction part.
 * A whole value given to the compound is copied into both parts. get hands out either part by
 * component id, so a caller can set or read one direction alone.
 */
package ibex4.properties.compound;

import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.generated.BsepBlockProgressionDirectionProperty;
import ibex4.properties.generated.BsepInlineProgressionDirectionProperty;
import ibex4.renderer.RenderingContext;

public abstract class BorderSeparationCompoundProperty extends Property {

    private Property _blockDirection;
    private Property _inlineDirection;

    public BorderSeparationCompoundProperty(RenderingContext rc) {
        super(rc);
        _blockDirection = new BsepBlockProgressionDirectionProperty(rc);
        _inlineDirection = new BsepInlineProgressionDirectionProperty(rc);
        _type = 20;
    }

    /**
     * Ids 259 and 260 select the inline and block parts; any other id throws IbexException naming
     * the compound and the component.
     */
    public Property get(int id) {
        switch (id) {
            case 259:
                return _inlineDirection;
            case 260:
                return _blockDirection;

            default:
                throw new IbexException("No attribute is called '" + getName() + "." + Ids.names[id]);
        }
    }

    public void setSpecified(RenderingContext rc, String s) {
        _blockDirection.setSpecified(rc, s);
        _inlineDirection.setSpecified(rc, s);
    }

}
