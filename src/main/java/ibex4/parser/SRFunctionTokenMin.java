/*
 * Evaluates min(a, b): it pops b then a, converts them to common units and pushes the smaller
 * value.
 */
package ibex4.parser;

import java.util.Stack;

public class SRFunctionTokenMin extends SRFunctionToken {
  public SRFunctionTokenMin() {
    group = 3;
    type = 3;
    precedence = 5;
    chars = "min";
  }

  public void evaluate(ShiftReduceParser parser, Stack operands) {
    if (operands.size()<2) throw new RuntimeException("not enough operands for min() function");
    SRToken operand1 = (SRToken) operands.pop();
    SRToken operand2 = (SRToken) operands.pop();
    // Example: min(1cm, 5mm) turns 1cm into 10mm, so the result is 5 in mm.
    SRParserHelper.makeUnitsSame(operand1, operand2);
    SRToken result = new SRToken(0, operand1.units, "min(" + operand2.chars + "," + operand1.chars + ")",
                                 Math.
                                 min(operand1.
                                     value, operand2.
                                     value));
    operands.push(result);
  }
}
