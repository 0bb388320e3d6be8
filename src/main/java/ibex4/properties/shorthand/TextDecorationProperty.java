/*
 * Sets the three text-decoration line properties independently, from substrings found in the
 * value, all at NOT_FROM_SHORTHAND precision.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public class TextDecorationProperty extends ShortHandPropertyExpander
{
    public String getName()
    {
        return getPropertyName();
    }
    public static String getPropertyName()
    {
        return "text-decoration";
    }
    
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
        // An empty value sets nothing.
        if (StringHelper.empty(value))
            return;

        // the "no-" forms are checked first because they contain the plain forms
        if (value.indexOf("no-overline") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_OVERLINE, "no-overline", PrecisionLevels.NOT_FROM_SHORTHAND);
        else
        if (value.indexOf("overline") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_OVERLINE, "overline", PrecisionLevels.NOT_FROM_SHORTHAND);

        // The three checks are independent, so "underline no-overline" sets overline to
        // no-overline and underline to underline, and leaves line-through unchanged.
        if (value.indexOf("no-underline") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_UNDERLINE, "no-underline", PrecisionLevels.NOT_FROM_SHORTHAND);
        else
        if (value.indexOf("underline") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_UNDERLINE, "underline", PrecisionLevels.NOT_FROM_SHORTHAND);

        // Matching looks for a substring anywhere in the value, not for whole tokens; a keyword
        // that is not mentioned leaves its property as it was.
        if (value.indexOf("no-line-through") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_LINE_THROUGH, "no-line-through", PrecisionLevels.NOT_FROM_SHORTHAND);
        else
        if (value.indexOf("line-through") != -1)
            setAttributeIfNotAlreadySet(rc, container, Ids.TEXT_DECORATION_LINE_THROUGH, "line-through", PrecisionLevels.NOT_FROM_SHORTHAND);
    }
}
