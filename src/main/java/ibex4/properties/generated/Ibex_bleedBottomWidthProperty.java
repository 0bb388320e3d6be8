/*
 * Binds the namespaced property name "ibex:bleed-bottom-width" to id 298 on the
 * LengthPercentageInherit base, marks the type with NotParseable, and on initialise specifies
 * "0pt", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

public class Ibex_bleedBottomWidthProperty extends LengthPercentageInherit implements NotParseable {
	

	public static String getPropertyName() { return "ibex:bleed-bottom-width"; }

public short getId() { return 298;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return Ibex_bleedBottomWidthProperty.getPropertyName(); }

public Ibex_bleedBottomWidthProperty(RenderingContext rc) {
		super(rc);
	}

}
