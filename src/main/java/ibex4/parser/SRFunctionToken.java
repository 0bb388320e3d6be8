/*
 * Base for parser tokens that act as functions or operators. Subclasses set group, type,
 * precedence and chars in their constructors and override evaluate to pop operands from the stack
 * and push a result. makeTokenFromProperty turns a property's string value into a numeric token
 * whose unit type follows the property's type.
 */
package ibex4.parser;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.utils.Convert;
import ibex4.utils.MathHelper;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.UnitHelper;

import java.util.Stack;

public abstract class SRFunctionToken extends SRToken
{

    public SRFunctionToken(int intype, String text)
    {
        super(intype, text);
    }

    /**
     * Subclasses use this constructor and then assign the token fields directly.
     */
    public SRFunctionToken()
    {
    }

    @Override
    public boolean isFunction()
    {
        return true;
    }

    /**
     * Any subclass the parser calls must override this, since the base version always throws.
     */
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        throw new RuntimeException("no implementation for function " + this.getClass().getName());
    }

    protected SRToken makeTokenFromProperty(Property prop, ObjectWithAttributes container, String newvalue)
    {
        SRToken result = null;
        if (prop == null)
        {
            // With no property, the text is kept in a token of type 12, units 10 and value 0.
            result = new SRToken(12, 10, newvalue, 0.0F);
        }
        else
        {
            float float_value = 0;
            String temp="";
            // The text, with its units removed by UnitHelper, is parsed as a float; if parsing
            // throws, float_value stays 0 and the text is still kept on the token.
            try
            {
                temp = UnitHelper.removeUnits(newvalue);
                float_value = Convert.ToSingle(temp, ByteHelper.NZFormat);
            }
            catch (Exception exception)
            {
                //not numeric, value stays 0
            }
            //map the property type to a token unit type
            switch (prop.getType())
            {
                // Property types 2 and 6 map to unit type 7 with the value rounded to a whole
                // number; every other listed type keeps the parsed float unchanged.
                case 2:
                case 6:
                    result = new SRToken(0, 7, newvalue, (int)MathHelper.Round(float_value, 0));
                    break;
                case 9:
                    result = new SRToken(0, 4, newvalue, float_value);
                    break;
                case 10:
                    result = new SRToken(0, 6, newvalue, float_value);
                    break;
                case 11:
                    result = new SRToken(0, 8, newvalue, float_value);
                    break;
                case 12:
                    result = new SRToken(0, 2, newvalue, float_value);
                    break;
                case 13:
                    result = new SRToken(0, 9, newvalue, float_value);
                    break;
                case 14:
                    result = new SRToken(0, 3, newvalue, float_value);
                    break;
                case 15:
                    result = new SRToken(0, 5, newvalue, float_value);
                    break;
                case 16:
                    result = new SRToken(0, 1, newvalue, float_value);
                    break;
                default:
                    // Types not listed fall back to the same token type and units as a null
                    // property, but keep the parsed value.
                    result = new SRToken(12, 10, newvalue, float_value);
                    break;
            }
        }
        return result;
    }
}
