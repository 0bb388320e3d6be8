/*
 * Declares the "font-family" string property with id 64, whose default is read from the rendering
 * context's settings instead of a literal.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class FontFamilyProperty extends StringProperty {

    public FontFamilyProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "font-family";
    }

    public /* override */ short getId() {
        return 64;
    }

    

    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        // Calls getDefault rather than repeating a value, so the initial and default family cannot
        // drift apart.
        setSpecified(rc, getDefault(rc));
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        // Needs rc and its Settings to be non-null, unlike the literal defaults elsewhere, which
        // ignore rc.
        return rc.Settings.DefaultFontFamily;
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
