/*
 * Expands the "border-width" shorthand with the four-part side rule, passing eight property ids to
 * the parent in top, right, bottom, left, then before, end, after, start order, so each side sets
 * two properties.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderWidthProperty extends FourPartPropertyExpander
{
    public BorderWidthProperty()
    {
        super((short) 46, (short) 55, (short) 49, (short) 52, (short) 34, (short) 43, (short) 37, (short) 40, PrecisionLevels.BORDER_WIDTH);
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "border-width";
    }
}
