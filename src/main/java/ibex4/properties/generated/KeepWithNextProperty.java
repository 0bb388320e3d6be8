/*
 * Binds the property name "keep-with-next" to id 134 on the KeepInherit base and, on initialise,
 * specifies the keyword "auto", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.KeepInherit;
import ibex4.renderer.RenderingContext;

public class KeepWithNextProperty extends KeepInherit {
	

	public static String getPropertyName() { return "keep-with-next"; }

public short getId() { return 134;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "auto");
}



public static String getDefault(RenderingContext rc) {
            return "auto";
}

public String getName() { return KeepWithNextProperty.getPropertyName(); }

public KeepWithNextProperty(RenderingContext rc) {
		super(rc);
	}

}
