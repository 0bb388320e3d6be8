/*
 * Declares the "flow-name" string property, numbered 177, giving only its name and id and no
 * initial value.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FlowNameProperty extends StringProperty {

    public FlowNameProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "flow-name";
    }

    public /* override */ short getId() {
        return 177;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
