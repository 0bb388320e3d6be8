/*
 * Base for inheritable number properties; construction only tags the property with type code 6.
 */
package ibex4.properties.bases;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class NumberInherit extends Property {

    public NumberInherit(RenderingContext rc) {
        super(rc);
        _type = 6;
    }

}
