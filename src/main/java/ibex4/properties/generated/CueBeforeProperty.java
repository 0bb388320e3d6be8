/*
 * Declares the "cue-before" property, numbered 10, giving only its name and id; it sets no initial
 * value here.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class CueBeforeProperty extends Property {

    public CueBeforeProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "cue-before";
    }

    public /* override */ short getId() {
        return 10;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
