/*
 * Binds the namespaced property name "ibex:bleed-top-width" to id 296 on the
 * LengthPercentageInherit base, marks the type with NotParseable, and on initialise specifies
 * "0pt", matching the literal the static getDefault returns.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

public class Ibex_bleedTopWidthProperty extends LengthPercentageInherit implements NotParseable {
	

	public static String getPropertyName() { return "ibex:bleed-top-width"; }

public short getId() { return 296;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_bleedTopWidthProperty.getPropertyName(); }

public Ibex_bleedTopWidthProperty(RenderingContext rc) {
		super(rc);
	}

}
