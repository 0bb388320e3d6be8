/*
 * Binds the namespaced property name "ibex:radius-bottom-right" to id 312 on the Length base and,
 * on initialise, specifies "0pt", the same literal that the static getDefault returns for any
 * context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

public class Ibex_radiusBottomRightProperty extends Length {
	

	public static String getPropertyName() { return "ibex:radius-bottom-right"; }

public short getId() { return 312;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_radiusBottomRightProperty.getPropertyName(); }

public Ibex_radiusBottomRightProperty(RenderingContext rc) {
		super(rc);
	}

}
