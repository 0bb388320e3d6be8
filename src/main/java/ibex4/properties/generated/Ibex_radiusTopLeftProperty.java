/*
 * Binds the namespaced property name "ibex:radius-top-left" to id 309 on the Length base and, on
 * initialise, specifies "0pt", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

public class Ibex_radiusTopLeftProperty extends Length {
	

	public static String getPropertyName() { return "ibex:radius-top-left"; }

public short getId() { return 309;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_radiusTopLeftProperty.getPropertyName(); }

public Ibex_radiusTopLeftProperty(RenderingContext rc) {
		super(rc);
	}

}
