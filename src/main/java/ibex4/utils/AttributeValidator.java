/*
 * Validates attribute values by id. Only id 94 has a check, and every other id is reported as
 * valid.
 */
package ibex4.utils;

import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public class AttributeValidator
{
    private AttributeValidator()
    {
    }

    public static boolean getIsValid(RenderingContext rc, int attribute_id, String value)
    {
        // 94 is the display-align attribute
        if (attribute_id == 94)
        {
            return getIsValidDisplayAlign(rc, value);
        }

        return true;
    }

    public static boolean getIsValidDisplayAlign(RenderingContext rc, String attr)
    {
        // The pattern is built on each call through the context's factory. A failed match logs a
        // warning naming the attribute and the value, then returns false.
        RegexWrapper regex_valid = rc.getRegexWrapperFactory().make("auto|before|after|center");
        if (!regex_valid.IsMatch(attr))
        {
            Logger.getLogger().warning(new StringBuffer().append("Attribute ").append(Ids.names[94]).append(" has invalid value '").append(attr).append("'").toString());
            return false;
        }
        return true;
    }
}
