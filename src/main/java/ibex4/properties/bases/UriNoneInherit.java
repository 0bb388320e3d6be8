/*
 * Base for string properties holding a URI or none, tagged with type code 3.
 */
package ibex4.properties.bases;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public abstract class UriNoneInherit extends StringProperty {

    public UriNoneInherit(RenderingContext rc) {
        super(rc);
        _type = 3;
    }

}
