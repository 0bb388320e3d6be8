package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class VerticalAlignProperty extends ShortHandPropertyExpander
{
    public String getName()
    {
        return getPropertyName();
    }

    public static String getPropertyName()
    {
        return "vertical-align";
    }
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        if ("baseline".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("top".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "before-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("text-top".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "text-before-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("middle".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "middle", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("bottom".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "after-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("text-bottom".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "text-after-edge", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("sub".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "sub", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        if ("super".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, "auto", PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "super", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
        else
        {
            setAttributeIfNotAlreadySet(rc, container, (short) 92, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 91, value, PrecisionLevels.VERTICAL_ALIGN);

            setAttributeIfNotAlreadySet(rc, container, (short) 93, "baseline", PrecisionLevels.VERTICAL_ALIGN);
            setAttributeIfNotAlreadySet(rc, container, (short) 95, "auto", PrecisionLevels.VERTICAL_ALIGN); 
        }
    }
}
