/*
 * Describes region-name as a StringProperty with id 189; it defines no initialise or getDefault,
 * so any starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RegionName Property Implementation.
 */
public class RegionNameProperty extends StringProperty {

    static public String getPropertyName() {
        return "region-name";
    }

    public short getId() {
        return 189;
    }


    public String getName() {
        return getPropertyName();
    }

    public RegionNameProperty(RenderingContext rc) {
        super(rc);
    }

}
