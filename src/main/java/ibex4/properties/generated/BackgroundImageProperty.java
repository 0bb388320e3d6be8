/*
 * Declares "background-image" with id 28 on UriNoneInherit. It uses "none" as both the initial
 * specified value and the static default.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.UriNoneInherit;
import ibex4.renderer.RenderingContext;

public class BackgroundImageProperty extends UriNoneInherit {

    public static String getPropertyName() {
        return "background-image";
    }

    public short getId() {
        return 28;
    }

    /**
     * Stores the literal that getDefault returns; editing one without the other would make them
     * disagree.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "none");
    }

    public static String getDefault(RenderingContext rc) {
        return "none";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BackgroundImageProperty(RenderingContext rc) {
		super(rc);
    }
}
