/*
 * Splits the CSS "position" keyword across two properties. Relative-position gets a value for
 * every recognised keyword, and absolute-position is written only for absolute and fixed.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class PositionProperty extends ShortHandPropertyExpander
{
    public static String getPropertyName()
    {
        return "position";
    }
    
    public String getName()
    {
        return getPropertyName();
    }
    
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        // Matches are exact; "static" and "relative" pass straight through to relative-position
        // and leave absolute-position as it is, while an unrecognised value is logged and writes
        // nothing.
        if ("static".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.RELATIVE_POSITION, "static", PrecisionLevels.POSITION);
        }
        else
        if ("relative".equals(value))
        {
            setAttributeIfNotAlreadySet(rc, container, Ids.RELATIVE_POSITION, "relative", PrecisionLevels.POSITION);
        }
        else
        if ("absolute".equals(value))
        {
            // Absolute placement is carried by absolute-position, so relative-position is set to
            // static alongside it.
            setAttributeIfNotAlreadySet(rc, container, Ids.RELATIVE_POSITION, "static", PrecisionLevels.POSITION);
            setAttributeIfNotAlreadySet(rc, container, Ids.ABSOLUTE_POSITION, "absolute", PrecisionLevels.POSITION);
        }
        else
        if ("fixed".equals(value))
        {
            // "fixed" follows the same pattern, with absolute-position set to fixed.
            setAttributeIfNotAlreadySet(rc, container, Ids.RELATIVE_POSITION, "static", PrecisionLevels.POSITION);
            setAttributeIfNotAlreadySet(rc, container, Ids.ABSOLUTE_POSITION, "fixed", PrecisionLevels.POSITION);
        }
        else
            Logger.getLogger().warning("Property 'absolute' is set to unrecognised value '" + value + "'");
    }

}
