/*
 * Binds the property name "hyphenation-ladder-count" to id 79 on the plain Property base and, on
 * initialise, specifies a single-space string, the same literal the static getDefault returns for
 * any context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class HyphenationLadderCountProperty extends Property {
	

	public static String getPropertyName() { return "hyphenation-ladder-count"; }

public short getId() { return 79;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, " ");
}



public static String getDefault(RenderingContext rc) {
            return " ";
}

public String getName() { return HyphenationLadderCountProperty.getPropertyName(); }

public HyphenationLadderCountProperty(RenderingContext rc) {
		super(rc);
	}

}
