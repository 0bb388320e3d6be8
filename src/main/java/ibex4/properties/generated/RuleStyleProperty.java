/*
 * Defines the string property "rule-style" with id 146. On initialise it records its static
 * default "solid" as the specified value for the supplied rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		    Class RuleStyleProperty the property named rule-style
		
*/
public class RuleStyleProperty extends StringProperty {

    public static String getPropertyName() {
        return "rule-style";
    }

    public short getId() {
        return 146;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    /**
     * Static and ignores rc, so the default can be read without building an instance.
     */
    public static String getDefault(RenderingContext rc) {
        return "solid";
    }

    public String getName() {
        return getPropertyName();
    }

    public RuleStyleProperty (RenderingContext rc) {
        super(rc);
    }
}
