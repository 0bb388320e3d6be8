/*
 * Defines the string property "table-omit-footer-at-break" with id 206. initialise stores the
 * static default "false" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class TableOmitFooterAtBreakProperty the property named table-omit-footer-at-break
		
*/
public class TableOmitFooterAtBreakProperty extends StringProperty {

    public static String getPropertyName() {
        return "table-omit-footer-at-break";
    }

    public short getId() {
        return 206;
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

    public TableOmitFooterAtBreakProperty (RenderingContext rc) {
        super(rc);
    }
}
