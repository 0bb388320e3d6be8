/*
 * Describes ref-id as a StringProperty with id 219; it defines no initialise or getDefault, so any
 * starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RefId Property Implementation.
 */
public class RefIdProperty extends StringProperty {

    static public String getPropertyName() {
        return "ref-id";
    }

    public short getId() {
        return 219;
    }


    public String getName() {
        return getPropertyName();
    }

    public RefIdProperty(RenderingContext rc) {
        super(rc);
    }

}
