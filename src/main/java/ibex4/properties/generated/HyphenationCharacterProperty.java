/*
 * Binds the property name "hyphenation-character" to id 76 and, on initialise, specifies a
 * single-space string through StringProperty; the static getDefault returns that same
 * one-character literal for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class HyphenationCharacterProperty extends StringProperty {
	

	public static String getPropertyName() { return "hyphenation-character"; }

public short getId() { return 76;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, " ");
}



public static String getDefault(RenderingContext rc) {
            return " ";
}

public String getName() { return HyphenationCharacterProperty.getPropertyName(); }

public HyphenationCharacterProperty(RenderingContext rc) {
		super(rc);
	}

}
