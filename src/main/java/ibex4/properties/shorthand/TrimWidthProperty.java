/*
 * Expands "ibex:trim-width" with the four-part side rule; each side's paired id equals its side
 * id, so the same property is offered the value twice.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class TrimWidthProperty extends FourPartPropertyExpander
{
    public TrimWidthProperty()
    {
        super((short) 301, (short) 304, (short) 303, (short) 302, (short) 301, (short) 304, (short) 303, (short) 302, PrecisionLevels.TRIM_WIDTH); 
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "ibex:trim-width";
    }
}
