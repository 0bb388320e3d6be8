/*
 * Unary negation, parsed as a function-group token. It pops one operand, flips the sign of its
 * value and pushes the same token back.
 */
package ibex4.parser;

import java.util.Stack;

public class OperatorUnaryMinus extends SRFunctionToken
{

    public OperatorUnaryMinus()
    {
        group = 1;//<-- function group, not operator
        type = 19;
        precedence = 5;
        chars = "-";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 1)
        {
            throw new RuntimeException("not enough operands for negation");
        }
        SRToken operand1 = (SRToken)operands.pop();

        // The operand token is changed in place instead of copied, so its text and units stay as
        // they were and only the sign of its value changes.
        operand1.value = -operand1.value;

        operands.push(operand1);
    }
}
