/*
 * Expands the "padding" shorthand with the four-part side rule, supplying eight ids in top, right,
 * bottom, left, before, end, after, start order, so each side sets two properties.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class PaddingProperty extends FourPartPropertyExpander
{
    public PaddingProperty()
    {
        super((short) 60, (short) 63, (short) 61, (short) 62, (short) 56, (short) 59, (short) 57, (short) 58, PrecisionLevels.PADDING);
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "padding";
    }
    
}
