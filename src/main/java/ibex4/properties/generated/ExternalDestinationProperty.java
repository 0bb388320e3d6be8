/*
 * Declares the "external-destination" string property, numbered 153, giving only its name and id
 * and no initial value of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class ExternalDestinationProperty extends StringProperty {

    public ExternalDestinationProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "external-destination";
    }

    public /* override */ short getId() {
        return 153;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
