/*
 * Expands the "font" shorthand by handing the whole value to the font parser from the rendering
 * context, then copying each component the parser found into its own property at the FONT
 * precision level. A component already on the container is kept unless it was created at a lower
 * precision level.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.fonts.FontParser;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

// from http://www.w3.org/TR/REC-CSS2/fonts.html#font-shorthand
public class FontProperty extends ShortHandPropertyExpander
{
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "font";
    }

    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String font)
    {
        FontParser parser = rc.getFontParser();
        // Parsing must come first, because the getters below read what this call left in the
        // parser.
        parser.parseFontAttribute(rc, font);

        setAttributeIfNotAlreadySet(rc, container, Ids.FONT_FAMILY, parser.getFamily(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, Ids.FONT_SIZE, parser.getSize(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, Ids.FONT_STYLE, parser.getStyle(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, Ids.FONT_WEIGHT, parser.getWeight(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, Ids.FONT_VARIANT, parser.getVariant(), PrecisionLevels.FONT); 
        
        // Line height is written only when the shorthand gave one, so a null from the parser
        // leaves any existing line-height untouched.
        String lineHeight = parser.getLineHeight();
        
        if (lineHeight != null)
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.LINE_HEIGHT, lineHeight, PrecisionLevels.FONT);
        }
    }
}
