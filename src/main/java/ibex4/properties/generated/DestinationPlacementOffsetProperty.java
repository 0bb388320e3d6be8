/*
 * Declares the "destination-placement-offset" property, numbered 152, giving only its name and id
 * and no initial value of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class DestinationPlacementOffsetProperty extends Property {

    public DestinationPlacementOffsetProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "destination-placement-offset";
    }

    public /* override */ short getId() {
        return 152;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
