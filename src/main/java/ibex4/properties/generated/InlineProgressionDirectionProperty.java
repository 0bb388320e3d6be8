/*
 * Binds the property name "inline-progression-direction" to id 259 on the Length base and, on
 * initialise, specifies "0pt", the same literal the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

public class InlineProgressionDirectionProperty extends Length {
	

	public static String getPropertyName() { return "inline-progression-direction"; }

public short getId() { return 259;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "0pt");
}



public static String getDefault(RenderingContext rc) {
            return "0pt";
}

public String getName() { return InlineProgressionDirectionProperty.getPropertyName(); }

public InlineProgressionDirectionProperty(RenderingContext rc) {
		super(rc);
	}

}
