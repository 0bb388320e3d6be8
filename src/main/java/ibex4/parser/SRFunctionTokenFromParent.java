/*
 * Evaluates from-parent() during shift-reduce parsing. It resolves an optional property-name
 * argument to a property id and hands that id to the inherited evaluateSpecifiedId. With no
 * argument, the id of the property being parsed is used, and an unknown name gives a 0pt token.
 */
package ibex4.parser;

import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.NewFactory;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;

import java.util.Stack;

public class SRFunctionTokenFromParent extends TokenWithIdEvaluation {
  public SRFunctionTokenFromParent() {
    group = 3;
    type = 25;
    precedence = 5;
    chars = "from-parent";
  }

  /**
   * Arguments are counted by the size of the whole operand stack. With two or more entries none
   * are popped, and a 0pt token is pushed over them.
   */
  public void evaluate(ShiftReduceParser parser, Stack operands) {
    if (operands.size() == 0) {
      evaluateZeroArgs(parser, operands);
      return;
    }
    if (operands.size() == 1) {
      evaluateOneArg(parser, operands);
      return;
    }

    // too many arguments: evaluate to zero
    SRToken result = new SRToken(0, 3 /* pt */, "0", 0);
    operands.push(result);
  }

  private void evaluateZeroArgs(ShiftReduceParser parser, Stack operands) {
    Property prop = parser.getPropertyBeingParsed();
    // No property being parsed means nothing is pushed for this call.
    if (prop==null) return;
    short id = prop.getId();
    evaluateSpecifiedId(parser, operands, id);
  }

  private void evaluateOneArg(ShiftReduceParser parser, Stack operands) {
    SRToken operand1 = (SRToken) operands.pop();
    String alleged_name = operand1.chars;
    ObjectWithAttributes container = parser.getContainer();
    // The argument has been popped already, so an empty name or a null container leaves neither
    // operand nor result.
    if (StringHelper.empty(alleged_name) ||
        container==null) return;
    RenderingContext rc = container.getRC();
    if (rc==null) return;
    NewFactory factory = rc.getFactory();
    // A missing factory gives a 0pt result, whereas a missing container or rendering context just
    // above returns with nothing pushed.
    if  (factory==null) {
      operands.push(new SRToken(0, 3 /* pt */, "0", 0));
      return;
    }
    Object oid = factory.nameToId.get(alleged_name);
    if (oid==null) {
      Logger.getLogger().info("cannot parse from-parent() with argument "+alleged_name);
      operands.push(new SRToken(0, 3 /* pt */, "0", 0));
      return;
    }
    short id = IntHelper.shortFromObject(oid);
    evaluateSpecifiedId(parser, operands, id);
  }

}
