/*
 * Binds the namespaced property name "ibex:overprint-mode" to id 308 on the IntegerInherit base
 * and, on initialise, specifies the text "0", the same literal the static getDefault returns for
 * any context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.IntegerInherit;
import ibex4.renderer.RenderingContext;

public class Ibex_overprintModeProperty extends IntegerInherit {
	

	public static String getPropertyName() { return "ibex:overprint-mode"; }

public short getId() { return 308;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0");
}



public static String getDefault(RenderingContext rc) {
            return "0";
}

public String getName() { return Ibex_overprintModeProperty.getPropertyName(); }

public Ibex_overprintModeProperty(RenderingContext rc) {
		super(rc);
	}

}
