/*
 * Division operator "div" for the shift-reduce parser. It pops the denominator and then the
 * numerator, converts them to the same units and pushes their quotient. A zero denominator is
 * ignored, and results in unit types 5 and 7 are rounded to whole numbers.
 */
package ibex4.parser;

import ibex4.logging.Logger;
import ibex4.utils.MathHelper;

import java.util.Stack;

public class OperatorDivide extends SRFunctionToken
{

    public OperatorDivide()
    {
        group = 3;
        type = 18;
        // Precedence 9 is higher than the 5 used by binary plus and minus, so division is reduced
        // before them.
        precedence = 9;
        chars = "div";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 2)
        {
            throw new RuntimeException("not enough operands for divide");
        }
        SRToken demoninator = (SRToken)operands.pop();
        SRToken numerator = (SRToken)operands.pop();

        SRParserHelper.makeUnitsSame(demoninator, numerator);

        SRToken result = null;
        // A zero denominator logs at info level and passes the numerator through unchanged, so 8
        // div 0 yields 8 rather than an error or infinity.
        if(demoninator.value == 0.0F)
        {
            Logger.getLogger().info("ignoring divide by zero in expression");
             result = new SRToken(0, demoninator.units, numerator.chars
                + "/" + demoninator.chars,
                numerator.value);
        }
        else
        {
            result = new SRToken(0, demoninator.units, numerator.chars
                + "/" + demoninator.chars,
                numerator.value / demoninator.value);
        }

        switch (result.units)
        {
            // Results in these two unit types are rounded to zero decimal places by
            // MathHelper.Round, so 7 div 2 does not stay at 3.5.
            case 5:
            case 7:
                result.value = (float)MathHelper.Round(result.value, 0); //round to a whole number
                break;
        }
        operands.push(result);
    }
}
