/*
 * Names the property "target-stylesheet" with id 161. It declares no default or initialise, only
 * its name, id and a constructor passing the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TargetStylesheetProperty the property named target-stylesheet
		
*/
public class TargetStylesheetProperty extends Property {

    public static String getPropertyName() {
        return "target-stylesheet";
    }

    public short getId() {
        return 161;
    }


    public String getName() {
        return getPropertyName();
    }

    public TargetStylesheetProperty (RenderingContext rc) {
        super(rc);
    }
}
