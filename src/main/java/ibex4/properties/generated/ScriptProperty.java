/*
 * Names the property "script" with id 74. It declares no default or initialise of its own, so only
 * its name, id and constructor are defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class ScriptProperty the property named script
		
*/
public class ScriptProperty extends Property {

    public static String getPropertyName() {
        return "script";
    }

    public short getId() {
        return 74;
    }

    public String getName() {
        return getPropertyName();
    }

    public ScriptProperty (RenderingContext rc) {
        super(rc);
    }
}
