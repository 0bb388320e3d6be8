/*
 * Names the property "target-processing-context" with id 160. It declares no default and no
 * initialise, only its name, id and a constructor passing the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TargetProcessingContextProperty the property named target-processing-context
		
*/
public class TargetProcessingContextProperty extends Property {

    public static String getPropertyName() {
        return "target-processing-context";
    }

    public short getId() {
        return 160;
    }


    public String getName() {
        return getPropertyName();
    }

    public TargetProcessingContextProperty (RenderingContext rc) {
        super(rc);
    }
}
