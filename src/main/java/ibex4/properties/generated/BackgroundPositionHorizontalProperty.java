/*
 * Declares "background-position-horizontal" with id 30 on the BackgroundPositionHorizontal base.
 * Both the starting value and the static default are "0%".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.BackgroundPositionHorizontal;
import ibex4.renderer.RenderingContext;

public class BackgroundPositionHorizontalProperty extends BackgroundPositionHorizontal {

    public static String getPropertyName() {
        return "background-position-horizontal";
    }

    public short getId() {
        return 30;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "0%");
    }

    public static String getDefault(RenderingContext rc) {
        return "0%";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    /**
     * Passes 0 as the second base-constructor argument, whereas BackgroundPositionVerticalProperty
     * passes 1. The two classes differ in this number as well as in name, id and base type.
     */
    public BackgroundPositionHorizontalProperty(RenderingContext rc) {
		super(rc, 0);
    }
}
