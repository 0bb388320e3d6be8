/*
 * Binds the namespaced property name "ibex:radius-bottom-left" to id 311 on the Length base and,
 * on initialise, specifies "0pt", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

public class Ibex_radiusBottomLeftProperty extends Length {
	

	public static String getPropertyName() { return "ibex:radius-bottom-left"; }

public short getId() { return 311;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_radiusBottomLeftProperty.getPropertyName(); }

public Ibex_radiusBottomLeftProperty(RenderingContext rc) {
		super(rc);
	}

}
