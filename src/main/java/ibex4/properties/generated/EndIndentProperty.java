/*
 * Declares the "end-indent" property, id 87, built on LengthPercentageInherit; initialise sets its
 * specified value to "0pt", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;

public class EndIndentProperty extends LengthPercentageInherit {

    public EndIndentProperty(ibex4.renderer.RenderingContext rc) {
        // Passes 0 as the base constructor's second argument, which the other constructors shown
        // here do not take.
        super(rc, 0);
    }

    
    public static String getPropertyName() {
        return "end-indent";
    }

    public /* override */ short getId() {
        return 87;
    }

    

    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "0pt");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "0pt";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
