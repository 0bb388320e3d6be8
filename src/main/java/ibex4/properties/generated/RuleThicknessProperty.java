/*
 * Defines the Length-based property "rule-thickness" with id 147. initialise stores the default
 * "1.0pt" as the specified value for the given rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class RuleThicknessProperty the property named rule-thickness
		
*/
public class RuleThicknessProperty extends Length {

    public static String getPropertyName() {
        return "rule-thickness";
    }

    public short getId() {
        return 147;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The default is text with its unit attached, not a number, and reaches setSpecified in
        // that form.
        return "1.0pt";
    }

    public String getName() {
        return getPropertyName();
    }

    public RuleThicknessProperty (RenderingContext rc) {
        super(rc);
    }
}
