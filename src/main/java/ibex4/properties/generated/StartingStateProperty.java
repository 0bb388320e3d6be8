/*
 * Defines the property "starting-state" with id 157 directly on Property. initialise stores the
 * static default "show" as the specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class StartingStateProperty the property named starting-state
		
*/
public class StartingStateProperty extends Property {

    public static String getPropertyName() {
        return "starting-state";
    }

    public short getId() {
        return 157;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // Returned as plain text whatever rc is passed.
        return "show";
    }

    public String getName() {
        return getPropertyName();
    }

    public StartingStateProperty (RenderingContext rc) {
        super(rc);
    }
}
