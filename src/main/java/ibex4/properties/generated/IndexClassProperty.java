/*
 * Binds the property name "index-class" to id 224 and, on initialise, specifies an empty string
 * through StringProperty, the same literal that the static getDefault returns for any context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class IndexClassProperty extends StringProperty {
	

	public static String getPropertyName() { return "index-class"; }

public short getId() { return 224;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "");
}



public static String getDefault(RenderingContext rc) {
            return "";
}

public String getName() { return IndexClassProperty.getPropertyName(); }

public IndexClassProperty(RenderingContext rc) {
		super(rc);
	}

}
