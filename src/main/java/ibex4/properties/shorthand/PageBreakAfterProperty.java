/*
 * Expands "page-break-after" through the shared page-break mapping, giving it one break property
 * id, one keep property id and its own precision level.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class PageBreakAfterProperty extends PageBreakExpanderProperty
{
    public PageBreakAfterProperty()
    {
        super((short) 131, (short) 134, PrecisionLevels.PAGE_BREAK_AFTER);
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "page-break-after";
    }
}
