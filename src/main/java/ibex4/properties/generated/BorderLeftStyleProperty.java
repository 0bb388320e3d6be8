/*
 * Declares "border-left-style" with id 51 on ValidatingBorderStyleProperty. Its initial specified
 * value and static default are both "none".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ValidatingBorderStyleProperty;
import ibex4.renderer.RenderingContext;

public class BorderLeftStyleProperty extends ValidatingBorderStyleProperty {

    public static String getPropertyName() {
        return "border-left-style";
    }

    public short getId() {
        return 51;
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
    
    public BorderLeftStyleProperty(RenderingContext rc) {
		super(rc);
    }
}
