/*
 * Declares "background-position-vertical" with id 31 on the BackgroundPositionVertical base. Both
 * the starting value and the static default are "0%".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.BackgroundPositionVertical;
import ibex4.renderer.RenderingContext;

public class BackgroundPositionVerticalProperty extends BackgroundPositionVertical {

    public static String getPropertyName() {
        return "background-position-vertical";
    }

    public short getId() {
        return 31;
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
    
    public BackgroundPositionVerticalProperty(RenderingContext rc) {
		// Passes 1 as the second base-constructor argument, whereas the horizontal counterpart
		// passes 0. Keep this number paired with this axis when copying the class.
		super(rc, 1);
    }
}
