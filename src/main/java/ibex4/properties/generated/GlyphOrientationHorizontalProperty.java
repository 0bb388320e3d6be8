/*
 * Declares the "glyph-orientation-horizontal" string property with id 209; initialise sets its
 * specified value to "0deg", matching getDefault.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

public class GlyphOrientationHorizontalProperty extends StringProperty {

    public GlyphOrientationHorizontalProperty(ibex4.renderer.RenderingContext rc) {
        super(rc);
    }

    
    public static String getPropertyName() {
        return "glyph-orientation-horizontal";
    }

    public /* override */ short getId() {
        return 209;
    }

    /**
     * Keeps the angle as unparsed text, and the literal must stay in step with getDefault.
     */
    public /* override */ void  initialise(ibex4.renderer.RenderingContext rc) {
        setSpecified(rc, "0deg");
    }

    public static String getDefault(ibex4.renderer.RenderingContext rc) {
        return "0deg";
    }

    public /* override */ String getName() {
        return getPropertyName();
    }



}
