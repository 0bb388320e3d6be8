/*
 * Binary addition for the shift-reduce parser. It pops two operands, converts them to the same
 * units, and pushes their sum as a new token.
 */
package ibex4.parser;

import java.util.Stack;

public class OperatorBinaryPlus extends SRFunctionToken
{

    public OperatorBinaryPlus()
    {
        group = 3;
        type = 22;
        precedence = 5;
        chars = "+";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        if (operands.size() < 2)
        {
            throw new RuntimeException("not enough operands for addition");
        }
        SRToken operand1 = (SRToken)operands.pop();
        SRToken operand2 = (SRToken)operands.pop();

        SRParserHelper.makeUnitsSame(operand1, operand2);

        // The text keeps the source order (left + right) even though the right operand is popped
        // first. The units are taken from operand1 after makeUnitsSame has run.
        SRToken result = new SRToken(0, operand1.units, operand2.chars + "+" + operand1.chars,
                operand1.value + operand2.value);

        operands.push(result);
    }
}
