/*
 * Declares the "country" property, numbered 72, with only its name and id; unlike most neighbours
 * it sets no initial value here.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;

public class CountryProperty extends Property {

    public CountryProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "country";
    }

    public /* override */ short getId() {
        return 72;
    }

    



    public /* override */ String getName() {
        return getPropertyName();
    }



}
