/*
 * Describes region-name-reference as a StringProperty with id 295; with no initialise or
 * getDefault of its own, any starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * RegionNameReference Property Implementation.
 */
public class RegionNameReferenceProperty extends StringProperty {

    static public String getPropertyName() {
        return "region-name-reference";
    }

    public short getId() {
        return 295;
    }


    public String getName() {
        return getPropertyName();
    }

    public RegionNameReferenceProperty(RenderingContext rc) {
        super(rc);
    }

}
