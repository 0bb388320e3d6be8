/*
 * Base for function tokens that take a value from an ancestor. evaluateSpecifiedId climbs from the
 * container's parent past every ancestor holding its own instance of the property being parsed. It
 * reads property id from the first ancestor that does not, parses it if required, and pushes it as
 * a token. With no container or no such ancestor, nothing is pushed.
 */
package ibex4.parser;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;

import java.util.Stack;

public abstract class TokenWithIdEvaluation extends SRFunctionToken {
	
	protected void evaluateSpecifiedId(ShiftReduceParser parser, Stack operands, short id) {
	    ObjectWithAttributes container = parser.getContainer();
	    if(container== null)
		return;
	    ObjectWithAttributes parent = container.getParent();
	    while ((null != parent) && parent.getHasThisInstanceOfAProperty(parser.getPropertyBeingParsed())) {
	       	parent = parent.getParent();
	    }
	    
	    if (null == parent) { 
			return;
	    }
	
	    Property of_parent = parent.get(id);
	    of_parent.parseIfRequired(parent);
	    SRToken result = makeTokenFromProperty(parser.getPropertyBeingParsed(),container, of_parent.getSpecifiedWithUnits());
	    operands.push(result);
	}
}
