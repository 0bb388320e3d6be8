/*
 * Expands "page-break-before" through the shared page-break mapping, with its own break id, keep
 * id and precision level.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class PageBreakBeforeProperty extends PageBreakExpanderProperty
{
    public PageBreakBeforeProperty()
    {
        super((short) 132, (short) 135, PrecisionLevels.PAGE_BREAK_BEFORE);
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "page-break-before";
    }
}
