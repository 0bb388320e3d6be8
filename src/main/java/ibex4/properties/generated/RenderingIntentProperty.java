/*
 * Describes rendering-intent as a StringProperty with id 127; it defines no initialise or
 * getDefault, so any starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RenderingIntent Property Implementation.
 */
public class RenderingIntentProperty extends StringProperty {

    static public String getPropertyName() {
        return "rendering-intent";
    }

    public short getId() {
        return 127;
    }


    public String getName() {
        return getPropertyName();
    }

    public RenderingIntentProperty(RenderingContext rc) {
        super(rc);
    }

}
