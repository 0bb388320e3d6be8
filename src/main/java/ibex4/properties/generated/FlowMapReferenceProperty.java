/*
 * Declares the "flow-map-reference" string property, numbered 294, giving only its name and id and
 * no initial value of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FlowMapReferenceProperty extends StringProperty {

    public FlowMapReferenceProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "flow-map-reference";
    }

    public /* override */ short getId() {
        return 294;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
