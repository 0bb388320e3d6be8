package ibex4.properties.shorthand;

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
        parser.parseFontAttribute(rc, font);

        setAttributeIfNotAlreadySet(rc, container, (short) 64, parser.getFamily(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, (short) 66, parser.getSize(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, (short) 69, parser.getStyle(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, (short) 71, parser.getWeight(), PrecisionLevels.FONT); 
        setAttributeIfNotAlreadySet(rc, container, (short) 70, parser.getVariant(), PrecisionLevels.FONT); 
        
        String lineHeight = parser.getLineHeight();
        
        if (lineHeight != null)
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 105, lineHeight, PrecisionLevels.FONT);
        }
    }
}
