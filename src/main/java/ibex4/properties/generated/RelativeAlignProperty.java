/*
 * Describes relative-align as a StringProperty with id 96; it defines no initialise or getDefault,
 * so any starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RelativeAlign Property Implementation.
 */
public class RelativeAlignProperty extends StringProperty {

    static public String getPropertyName() {
        return "relative-align";
    }

    public short getId() {
        return 96;
    }


    public String getName() {
        return getPropertyName();
    }

    public RelativeAlignProperty(RenderingContext rc) {
        super(rc);
    }

}
