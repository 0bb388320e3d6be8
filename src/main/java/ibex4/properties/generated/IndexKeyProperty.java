/*
 * Binds the property name "index-key" to id 225 and, on initialise, specifies the literal
 * "#indexkey" through StringProperty, the same string the static getDefault returns for any
 * context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IndexKeyProperty extends StringProperty {
	

	public static String getPropertyName() { return "index-key"; }

public short getId() { return 225;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "#indexkey");
}



public static String getDefault(RenderingContext rc) {
            return "#indexkey";
}

public String getName() { return IndexKeyProperty.getPropertyName(); }

public IndexKeyProperty(RenderingContext rc) {
		super(rc);
	}

}
