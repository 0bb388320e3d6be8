/*
 * Binds the property name "keep-together" to id 133 on the KeepInherit base and, on initialise,
 * specifies the keyword "auto", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.KeepInherit;
import ibex4.renderer.RenderingContext;

public class KeepTogetherProperty extends KeepInherit {
	

	public static String getPropertyName() { return "keep-together"; }

public short getId() { return 133;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "auto");
}



public static String getDefault(RenderingContext rc) {
            return "auto";
}

public String getName() { return KeepTogetherProperty.getPropertyName(); }

public KeepTogetherProperty(RenderingContext rc) {
		super(rc);
	}

}
