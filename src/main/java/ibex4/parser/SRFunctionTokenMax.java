/*
 * Evaluates max(a, b): the top of the stack is b, and both operands are brought to common units
 * before comparing.
 */
package ibex4.parser;

import java.util.Stack;

public class SRFunctionTokenMax extends SRFunctionToken {
  public SRFunctionTokenMax() {
    group = 3;
    type = 2;
    precedence = 5;
    chars = "max";
  }

  public void evaluate(ShiftReduceParser parser, Stack operands) {
    if (operands.size()<2) throw new RuntimeException("not enough operands for max() function");
    SRToken operand1 = (SRToken) operands.pop();
    SRToken operand2 = (SRToken) operands.pop();
    // Example: max(1cm, 5mm) turns 1cm into 10mm, so the result is 10 in mm.
    SRParserHelper.makeUnitsSame(operand1, operand2);
    SRToken result = new SRToken(0, operand1.units, "max(" + operand2.chars + "," + operand1.chars + ")",
                                 Math.
                                 max(operand1.
                                     value, operand2.
                                     value));
    operands.push(result);
  }
}
