/*
 * Declares the "flow-map-name" string property, numbered 292, giving only its name and id and no
 * initial value.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FlowMapNameProperty extends StringProperty {

    public FlowMapNameProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "flow-map-name";
    }

    public /* override */ short getId() {
        return 292;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
