package ibex4.parser;

import ibex4.utils.MathHelper;

import java.util.Stack;

public class SRFunctionTokenRound extends SRFunctionToken {
  public SRFunctionTokenRound() {
    group = 1;
    type = 4;
    precedence = 5;
    chars = "round";
  }

  public void evaluate(ShiftReduceParser parser, Stack operands) {
    if (operands.size()<1) throw new RuntimeException("not enough operands for round()");
    SRToken operand1 = (SRToken) operands.pop();
    // add a tiny amount so that a value such as 4.9999999999 rounds like 5.0
    SRToken result = new SRToken(0, 7 /* plain number */, null,
                                 MathHelper.Round(operand1.value + 0.000000001));
    operands.push(result);
  }

}
