/*
 * Binds the property name "hyphenation-keep" to id 103 only; it declares no initialise or
 * getDefault, so any starting value comes from StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class HyphenationKeepProperty extends StringProperty {
	

	public static String getPropertyName() { return "hyphenation-keep"; }

public short getId() { return 103;  }




public String getName() { return HyphenationKeepProperty.getPropertyName(); }

public HyphenationKeepProperty(RenderingContext rc) {
		super(rc);
	}

}
