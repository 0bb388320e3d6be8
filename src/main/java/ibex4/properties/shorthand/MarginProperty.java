/*
 * Expands the "margin" shorthand with the four-part side rule; its four paired ids are all 0, so
 * each side writes only its own property and never a second one.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class MarginProperty extends FourPartPropertyExpander
{
    public MarginProperty()
    {
        super((short) 80, (short) 83, (short) 81, (short) 82, (short)  0, (short)  0, (short)  0, (short)  0, PrecisionLevels.MARGIN);
    }
    
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "margin";
    }
}
