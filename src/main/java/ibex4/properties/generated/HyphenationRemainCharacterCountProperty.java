/*
 * Binds the property name "hyphenation-remain-character-count" to id 78 on the plain Property base
 * and, on initialise, specifies the text "2", kept as a string, which is also what the static
 * getDefault returns.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class HyphenationRemainCharacterCountProperty extends Property {
	

	public static String getPropertyName() { return "hyphenation-remain-character-count"; }

public short getId() { return 78;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "2");
}



public static String getDefault(RenderingContext rc) {
            return "2";
}

public String getName() { return HyphenationRemainCharacterCountProperty.getPropertyName(); }

public HyphenationRemainCharacterCountProperty(RenderingContext rc) {
		super(rc);
	}

}
