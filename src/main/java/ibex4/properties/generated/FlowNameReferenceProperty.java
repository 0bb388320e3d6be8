/*
 * Declares the "flow-name-reference" string property, numbered 293, giving only its name and id
 * and no initial value of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FlowNameReferenceProperty extends StringProperty {

    public FlowNameReferenceProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "flow-name-reference";
    }

    public /* override */ short getId() {
        return 293;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
