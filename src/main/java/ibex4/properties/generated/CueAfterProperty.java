/*
 * Declares the "cue-after" property, numbered 9, giving only its name and id; it sets no initial
 * value here.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class CueAfterProperty extends Property {

    public CueAfterProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "cue-after";
    }

    public /* override */ short getId() {
        return 9;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
