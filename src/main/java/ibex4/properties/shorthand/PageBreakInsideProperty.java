/*
 * Expands "page-break-inside" into the keep-together property only. It overrides the parent's
 * mapping, so neither the break id nor the keep id given to the parent is read.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class PageBreakInsideProperty extends PageBreakExpanderProperty
{
    public PageBreakInsideProperty()
    {
        // The ids passed here are 0; the override below writes Ids.KEEP_TOGETHER directly.
        super((short) 0, (short) 0, PrecisionLevels.PAGE_BREAK_INSIDE);
    }
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "page-break-inside";
    }

    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        // "auto" maps to auto and "avoid" to always; anything else, including "always", only logs
        // a warning and sets nothing.
        if ("auto".equals(value))
            setAttributeIfNotAlreadySet(rc, container, Ids.KEEP_TOGETHER, "auto", PrecisionLevels.PAGE_BREAK_INSIDE);
        else
        if ("avoid".equals(value))
            setAttributeIfNotAlreadySet(rc, container, Ids.KEEP_TOGETHER, "always", PrecisionLevels.PAGE_BREAK_INSIDE);
        else
            Logger.getLogger().warning(" attribute set to '" + value + "' which is not valid ");
    }
}
