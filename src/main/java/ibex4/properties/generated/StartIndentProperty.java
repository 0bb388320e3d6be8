/*
 * Defines "start-indent" with id 86 on LengthPercentageInherit. initialise stores the static
 * default "0pt" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class StartIndentProperty the property named start-indent
		
*/
public class StartIndentProperty extends LengthPercentageInherit {

    public static String getPropertyName() {
        return "start-indent";
    }

    public short getId() {
        return 86;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "0pt";
    }

    public String getName() {
        return getPropertyName();
    }

    public StartIndentProperty (RenderingContext rc) {
        // Passes 0 alongside the context as the second argument to the LengthPercentageInherit
        // constructor. How that argument is used is up to that class.
        super(rc,0);
    }
}
