/*
 * Binary subtraction for the shift-reduce parser. It pops the right operand and then the left,
 * converts them to the same units, and pushes left minus right.
 */
package ibex4.parser;

import java.util.Stack;

public class OperatorBinaryMinus extends SRFunctionToken
{

    public OperatorBinaryMinus()
    {
        group = 3;
        type = 20;
        precedence = 5;
        chars = "-";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 2)
        {
            throw new RuntimeException("not enough operands for subtraction");
        }
        // The top of the stack is the right-hand side, so for "10-3" operand1 is 3 and operand2 is
        // 10. That gives 7 with text "10-3", in the units operand1 has after conversion.
        SRToken operand1 = (SRToken)operands.pop();
        SRToken operand2 = (SRToken)operands.pop();

        SRParserHelper.makeUnitsSame(operand1, operand2);

        SRToken result = new SRToken(0, operand1.units, operand2.chars + "-" + operand1.chars,
            operand2.value - operand1.value);

        operands.push(result);
    }
}
