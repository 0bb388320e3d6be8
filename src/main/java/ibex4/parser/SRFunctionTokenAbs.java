/*
 * abs() function for the shift-reduce parser. It pops one operand, replaces its value with the
 * absolute value and pushes it back.
 */
package ibex4.parser;

import java.util.Stack;

public class SRFunctionTokenAbs extends SRFunctionToken
{

    public SRFunctionTokenAbs()
    {
        group = 1;
        type = 5;
        precedence = 5;
        chars = "abs";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 1)
        {
            throw new RuntimeException("not enough operands for abs()");
        }
        SRToken operand1 = (SRToken)operands.pop();

        // The token is changed in place, so its text and units stay as they were; -4 becomes 4.
        operand1.value = Math.abs(operand1.value);

        operands.push(operand1);
    }
}
