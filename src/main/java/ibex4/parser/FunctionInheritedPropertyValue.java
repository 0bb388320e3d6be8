/*
 * Evaluates inherited-property-value(). It needs exactly one operand, a property name that may be
 * quoted. It walks up from the parser's container to the nearest non-line ancestor that sets that
 * property, and reads the property's value from that ancestor's parent. The value is pushed as a
 * numeric token. An unknown name, a missing container or a missing parent logs a warning and
 * pushes a fallback token holding 12 instead.
 */
package ibex4.parser;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLine;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.utils.helpers.IntHelper;

import java.util.Stack;

public class FunctionInheritedPropertyValue extends SRFunctionToken
{

    public FunctionInheritedPropertyValue()
    {
        group = 1;
        type = 9;
        precedence = 5;
        chars = "inherited-property-value";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        // Unlike from-table-column(), this function has no fallback for a missing operand and
        // throws instead.
        if (operands.size() < 1)
        {
            throw new RuntimeException("not enough operands for inherited-property-value()");
        }
        SRToken operand1 = (SRToken)operands.pop();
        SRToken result = null;
        if (operand1.chars == null)
        {
            Logger.getLogger().warning("cannot parse inherited property name '"
                + operand1.chars + "' - parent property name is null");
            result = new SRToken(0, 5, "", 12.0F);
        }
        else
        {
            // Quote stripping works on each end on its own, so "\"font-size\"" becomes font-size.
            if (operand1.chars.startsWith("'") || operand1.chars.startsWith("\""))
            {
                operand1.chars = operand1.chars.substring(1, (operand1.chars.length() - 1) + 1);
            }
            if (operand1.chars.endsWith("'") || operand1.chars.endsWith("\""))
            {
                operand1.chars = operand1.chars.substring(0, (operand1.chars.length() - 1) + 0);
            }
            short propid = IntHelper.shortFromObject(Ids.nameToId.get(operand1.chars));
            // An id of 0 is treated as an unknown property name.
            if (propid == 0)
            {
                Logger.getLogger().warning("cannot parse inherited property name '" +
                    operand1.chars + "'");
                result = new SRToken(0, 5, "", 12.0F);
            }
            else
            {
                ObjectWithAttributes container = parser.getContainer();
                if (container == null)
                {
                    Logger.getLogger().warning("cannot parse inherited property name '"
                        + operand1.chars + "' - container is null");
                    result = new SRToken(0, 5, "", 12.0F);
                }
                else
                {
                    //find the nearest ancestor that has the property, skipping lines
                    ObjectWithAttributes ownerOfParsedProperty = container;
                    // Line objects are skipped as they are met, so the search stops only at a
                    // non-line ancestor that has the property; if none has it, the walk runs off
                    // the top and ends at null.
                    while (ownerOfParsedProperty != null)
                    {
                        if (ownerOfParsedProperty instanceof FOLine)
                        {
                            ownerOfParsedProperty = ownerOfParsedProperty.getParent();
                        }
                        else
                        {
                            if (ownerOfParsedProperty.getHasProperty(propid))
                            {
                                break;
                            }
                            ownerOfParsedProperty = ownerOfParsedProperty.getParent();
                        }
                    }
                    // When no ancestor sets the property, the container's own parent is used;
                    // otherwise the value comes from one level above the owner. For a line inside
                    // a block that sets the property, the value is read from the block's parent.
                    ObjectWithAttributes parent = container.getParent();
                    if (ownerOfParsedProperty != null)
                    {
                        parent = ownerOfParsedProperty.getParent();
                    }
                    if (parent == null)
                    {
                        Logger.getLogger().warning("cannot parse inherited property name '"
                            + operand1.chars + "' - parent is null");
                        result = new SRToken(0, 5, "", 12.0F);
                    }
                    else
                    {
                        Property inherited = parent.get(propid);
                        // getMps gives the inherited property's numeric value resolved against the
                        // parent, and the token carries it with no text.
                        float value2 = inherited.getMps(parent);
                        result = new SRToken(0, 5, "", value2);
                    }
                }
            }
        }
        // Every branch reaches this point with a token, so the group is set on the fallback and on
        // real results alike.
        result.group = 9;
        operands.push(result);
    }
}
