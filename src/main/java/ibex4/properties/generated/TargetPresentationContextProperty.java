/*
 * Names the property "target-presentation-context" with id 159. It declares no default and no
 * initialise, only its name, id and a constructor passing the context to Property.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TargetPresentationContextProperty the property named target-presentation-context
		
*/
public class TargetPresentationContextProperty extends Property {

    public static String getPropertyName() {
        return "target-presentation-context";
    }

    public short getId() {
        return 159;
    }


    public String getName() {
        return getPropertyName();
    }

    public TargetPresentationContextProperty (RenderingContext rc) {
        super(rc);
    }
}
