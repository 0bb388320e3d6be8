/*
 * Names the string property "src" with id 221. It declares no default or initialise of its own, so
 * only its name, id and constructor are defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SrcProperty the property named src
		
*/
public class SrcProperty extends StringProperty {

    public static String getPropertyName() {
        return "src";
    }

    public short getId() {
        return 221;
    }


    public String getName() {
        return getPropertyName();
    }

    public SrcProperty (RenderingContext rc) {
        super(rc);
    }
}
