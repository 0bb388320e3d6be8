/*
 * Unary plus, parsed as a function-group token. It pops one operand and pushes it back unchanged.
 */
package ibex4.parser;

import java.util.Stack;

public class OperatorUnaryPlus extends SRFunctionToken
{

    public OperatorUnaryPlus()
    {
        group = 1;//<-- function group, not operator
        type = 22;
        precedence = 5;
        chars = "+";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 1)
        {
            throw new RuntimeException("not enough operands for addition");
        }
        // The pop and push still need one operand on the stack, so a bare "+" with nothing to
        // apply to throws.
        SRToken operand1 = (SRToken)operands.pop();

        //nothing to do

        operands.push(operand1);
    }
}
