/*
 * Defines the string property "table-omit-header-at-break" with id 207. initialise stores the
 * static default "false" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TableOmitHeaderAtBreakProperty the property named table-omit-header-at-break
		
*/
public class TableOmitHeaderAtBreakProperty extends StringProperty {

    public static String getPropertyName() {
        return "table-omit-header-at-break";
    }

    public short getId() {
        return 207;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The default is the text "false", not a boolean, and reaches setSpecified as a string.
        return "false";
    }

    public String getName() {
        return getPropertyName();
    }

    public TableOmitHeaderAtBreakProperty (RenderingContext rc) {
        super(rc);
    }
}
