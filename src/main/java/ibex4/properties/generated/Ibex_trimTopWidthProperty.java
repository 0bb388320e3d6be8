/*
 * Binds the namespaced property name "ibex:trim-top-width" to id 301 on the
 * LengthPercentageInherit base, marks the type with NotParseable, and on initialise specifies
 * "0pt", matching the literal the static getDefault returns.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

public class Ibex_trimTopWidthProperty extends LengthPercentageInherit implements NotParseable {
	

	public static String getPropertyName() { return "ibex:trim-top-width"; }

public short getId() { return 301;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_trimTopWidthProperty.getPropertyName(); }

public Ibex_trimTopWidthProperty(RenderingContext rc) {
		super(rc);
	}

}
