/*
 * Declares the "counter-post-increment" property with id 272; initialise stores the string "false"
 * as its specified value, the same text getDefault returns.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class CounterPostIncrementProperty extends Property {

    public CounterPostIncrementProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "counter-post-increment";
    }

    public /* override */ short getId() {
        return 272;
    }

    

    /**
     * Writes the literal rather than calling getDefault, so a change to one of the two values must
     * be made in both.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "false");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "false";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
