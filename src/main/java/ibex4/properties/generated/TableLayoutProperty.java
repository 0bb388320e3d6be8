/*
 * Defines the string property "table-layout" with id 205. initialise sets its specified value to
 * the static default "auto" in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TableLayoutProperty the property named table-layout
		
*/
public class TableLayoutProperty extends StringProperty {

    public static String getPropertyName() {
        return "table-layout";
    }

    public short getId() {
        return 205;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The rc argument is ignored, so the same text is returned for every context.
        return "auto";
    }

    public String getName() {
        return getPropertyName();
    }

    public TableLayoutProperty (RenderingContext rc) {
        super(rc);
    }
}
