/*
 * Declares "border-before-style" with id 33 on ValidatingBorderStyleProperty. Its initial
 * specified value and static default are both "none".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ValidatingBorderStyleProperty;
import ibex4.renderer.RenderingContext;

public class BorderBeforeStyleProperty extends ValidatingBorderStyleProperty {

    public static String getPropertyName() {
        return "border-before-style";
    }

    public short getId() {
        return 33;
    }

    /**
     * Sets the starting value from the same literal that getDefault returns; keep the two
     * identical.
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
    
    public BorderBeforeStyleProperty(RenderingContext rc) {
		super(rc);
    }
}
