/*
 * Evaluates a property value expression into a Property using operator-precedence shift-reduce
 * parsing. parse resets two stacks, then repeatedly asks nextToken for a token built by
 * SRToken.make. Operands go on the operand stack. Operators are either shifted onto the operator
 * stack or trigger reduce, which pops an operator and lets its evaluate work on the operand stack.
 * The token being handled lives in _current, so shift and reduce work only after parse has set it.
 * When input ends, the remaining operators are reduced, and the top operand's units decide how the
 * value is written into the property.
 */
package ibex4.parser;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.bases.GenericProperty;
import ibex4.regularex.RegexWrapper;
import ibex4.utils.Convert;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StringHelper;

import java.util.Stack;

public class ShiftReduceParser
{
    /**
     * Per-instance shortcut table: an expression that exactly matches a key is copied into the
     * property without tokenizing.
     */
    private GenericMap _commonExpressions = new GenericMap();
    /**
     * Characters that end a token or form a one-character token by themselves; a hyphen is the
     * exception when it continues a known keyword prefix.
     */
    private static final String SPECIAL = "-+/* (),";
    private Stack _operandStack = new Stack();
    private Stack _operatorStack = new Stack();
    /**
     * Read position in _expression; nextToken advances it and parse resets it to zero before
     * tokenizing.
     */
    private int _offset;
    public char[] _expression;
    private Property _propertyBeingParsed ;
    private ObjectWithAttributes _container;
    /**
     * Token currently being placed; shift pushes it, and reduce checks whether it closes a bracket
     * or function.
     */
    private SRToken _current;
    /**
     * Shared by all instances and filled once, by the first constructor that finds it empty;
     * nextToken consults its keys to keep a hyphen inside a word.
     */
    private static GenericMap _keywords = new GenericMap();
    private static byte[] _lock = new byte[0];

    public ShiftReduceParser()
    {
	_commonExpressions.put("0", new GenericProperty(2,"0"));
	_commonExpressions.put("1", new GenericProperty(2,"1"));
	_commonExpressions.put("0pt", new GenericProperty(14,"0"));
	_commonExpressions.put("2pt", new GenericProperty(14,"2"));
	_commonExpressions.put("0%", new GenericProperty(7,"0"));

	synchronized(_lock)
	{
	    if(_keywords.size()==0)
	    {
		// For each name containing hyphens, every leading run of parts except the whole name is
		// added, so a name "x-y-z" adds "x" and "x-y".
		for(int i=0;i<Ids.names.length;i++)
		{
		    String name = Ids.names[i];
		    if(name != null)
			if(name.indexOf("-")> -1) 
			{
			    String [] parts = RegexWrapper.Split(name, "-");
			    ibex4.utils.StringBuilder tmp = new ibex4.utils.StringBuilder();
			    for(int partIndex=0;partIndex<parts.length-1;partIndex++) 
			    {
				if(partIndex>0)
				    tmp.append("-");
				tmp.append(parts[partIndex]);
				String word = tmp.toString();
				_keywords.setString(word,word);
			    }
			}
		}
		// Unlike the loop above, which maps each prefix to itself, these entries map shortened
		// prefixes to a full keyword.
		_keywords.setString("inherited-property-value","inherited-property-value");
		_keywords.setString("inherited-property","inherited-property-value");
		_keywords.setString("inherited","inherited-property-value");
		_keywords.setString("from-table-column","from-table-column");
		_keywords.setString("from-table","from-table-column");
		_keywords.setString("from","from-table-column");
		_keywords.setString("from-nearest-specified","from-nearest-specified-value");
		_keywords.setString("from-nearest","from-nearest-specified-value");
		_keywords.setString("label","label-start-and-end");
		_keywords.setString("body","body-start-and-end");
		_keywords.setString("proportional-column-width","proportional-column-width");
		_keywords.setString("proportional-column","proportional-column-width");
		_keywords.setString("proportional","proportional-column-width");
		_keywords.setString("folio","folio-odd");
		_keywords.setString("folio","folio-even");
	    }
	}
    }

    public SRToken additiveExpression() {
	return null;
    }
    
    /**
     * Aligns the units of two operands in place before they are combined. If either side has units
     * 0 or 7, that side adopts the other's units and keeps its value; otherwise the second token
     * is converted to the first's units. For example, first units 3 and second units 0 leaves the
     * second with units 3. Null input is ignored.
     */
    public void makeUnitsSame (SRToken first, SRToken second) {
	if(first == null || second == null)
	    return;
	  // same units - nothing to do
	if((first.units == second.units))
	     return;

	SRToken master = first;
	if (first.units == 0 || 
	    first.units == 7) 
		first.units = second.units;
	else
	{
	    if(second.units == 0|| 
		second.units == 7)
		second.units = first.units;
	    else
		 second.convertUnitsTo(first.units);
	}
    }

    /**
     * Scans one token starting at _offset and leaves _offset just past it. Leading blanks are
     * skipped by moving start, and a blank after text ends the token. A special character at the
     * start is consumed as a one-character token, while one after text ends the token and is left
     * for the next call. With nothing left the shared EOF token is returned, and state is handed
     * on to SRToken.make.
     */
    private SRToken nextToken(int state)
    {
	int start = _offset;
	while(_offset < _expression.length)
	{

	    // When exactly one character has been taken and it is a bracket, the shared bracket token
	    // is returned instead of a new one.
	    if((_offset-start)==1)
	    {
		    if(_expression[start] == '(')
			    return StaticTokens.OPEN_BRACKET;
		    if(_expression[start] == ')')
			    return StaticTokens.CLOSE_BRACKET;
	    }

	    if((_offset >= _expression.length))
		    break;
	    char c = _expression[_offset];
	    boolean special = false;
	    if(SPECIAL.indexOf(c)>=0)
		    special = true;
	    // A hyphen stays inside the word when the text before it is a keyword prefix: for
	    // "from-table-column", both "from" and "from-table" are keys, so the whole string becomes
	    // one token.
	    if(c == '-' )
	    {
		    String sofar = new String(_expression,start,_offset-start);
		    if(_keywords.containsKey(sofar))
			    special = false;
		    // Text opened by a quote is checked again with its first character removed.
		    if(sofar.length()>1 && sofar.startsWith("'"))
		    {
			    sofar = sofar.substring(1);
			    if(_keywords.containsKey(sofar))
				    special = false;
		    }
	    }
	    if(!special)
	    {
		    _offset++;
		    continue;
	    }
	    if(c == ' ' || c=='\t')
	    {
		// A blank ends the token only once text has been collected; before that it is skipped.
		if(_offset > start)
		    break;
		start++;
		_offset++;
	    }
	    else
	    {
		    if((_offset-start) == 0)	// a special char at the start forms a token by itself
			    _offset++;
		    break;
	    }
	}

	if(_offset == start)
	{
	    return StaticTokens.EOF_TOKEN;
	}

	String text = new String(_expression,start,_offset-start);
       
	return SRToken.make(this, state, text);
    }

    public Property getPropertyBeingParsed() {
	   return _propertyBeingParsed ;
    }

    public ObjectWithAttributes getContainer() {
	   return _container;
    }

    private void shift() {
	_operatorStack.push(_current);
    }

    /**
     * Pops the operator to apply, looking past an opening bracket or function opener on top to the
     * operator beneath it. If the current token is a closing bracket or function close, an opener
     * then left on top is discarded too. An end-of-input marker is dropped without evaluation.
     * Anything else must be an SRFunctionToken, whose evaluate works on the operand stack. Throws
     * RuntimeException when the operator stack runs out.
     */
    private void reduce() {
	if(_operatorStack.size()<1)
	    throw new RuntimeException("not enough operators on stack");
	SRToken top = (SRToken)_operatorStack.pop();
	if(top.group == TokenGroup.confix_open || top.group == TokenGroup.function_open)
	{
	    if(_operatorStack.size()<1)
		throw new RuntimeException("not enough operators on stack");
	    top = (SRToken)_operatorStack.pop();
	}
	if((_current.group == TokenGroup.confix_close || _current.group == TokenGroup.function_close)
	    &&  _operatorStack.size()>0)
	{
	    SRToken tmp = (SRToken)_operatorStack.peek();
	    if(tmp.group == TokenGroup.function_open || tmp.group ==  TokenGroup.confix_open)
		_operatorStack.pop();
	}

	if( top.group == TokenGroup.end_of_input)
	    return;

	if(!(top instanceof ibex4.parser.SRFunctionToken))
	{
	    throw new RuntimeException("expected function on operator stack");
	}
	SRFunctionToken func = (SRFunctionToken)top;
	func.evaluate(this,_operandStack);
    }

    private void precedenceAssociativity() {
	precedence();
    }

    // ____________________________________ precedence ________________________________

    private void precedence() {
	// Shifts when the operator on top binds less tightly than the current one. Otherwise the top
	// is reduced first and then the current operator is shifted, which groups equal precedence
	// left to right.
	SRToken top = (SRToken)_operatorStack.peek();
	if(top.precedence <  _current.precedence)
		shift();	// higher precedence to right
	else if(top.precedence >  _current.precedence)
	{
		reduce();	// higher precedence to left
		shift();
	}
	else		/* equal precedence */
	{
		reduce();	// left to right associativity
		shift();
	}
    }

     /**
      * Parses expr in the context of container and writes the result into property. Null input,
      * empty input, or input that StringHelper.empty reports as empty calls set with code 4 and an
      * empty string. An exact match in _commonExpressions is copied in. Both shortcuts return
      * before the stacks are used, and container is recorded only after them. Any exception is
      * caught and logged, leaving the property as it was set so far.
      */
     public void parse(ObjectWithAttributes container, Property property, String expr)
     {
	    _operandStack.clear();
	    _operatorStack.clear();
	   _propertyBeingParsed =property;
	    if(expr==null || expr.length()==0)
	    {
		 _propertyBeingParsed.set(4,"");
		 return;
	    }
	    _expression  = expr.toCharArray();
	    if(StringHelper.empty(_expression))
	    {
		_propertyBeingParsed.set(4,"");
		return;
	    }
	    Property quick =  (Property)_commonExpressions.get(expr);
	   if(quick!=null)
	   {
	       _propertyBeingParsed.setFrom(quick);
	       return;
	   }
	    _offset = 0;
	   _container = container;
	    boolean ended = false;
	    // Records whether an operand is expected next; it is handed to nextToken on every call.
	    int state = eStates.pre_operand;
try{
	    while(!ended)
	    {
		boolean operand = false;
		_current = nextToken(state);
		// Tokens not otherwise recognized are treated as plain string operands.
		if(_current.type == eTokenType.UNKNOWN)
		    _current.type = eTokenType.STRING;

		switch(_current.type)
		{
		    case eTokenType.NUMBER:
		    case eTokenType.STRING:
			operand = true;
			break;
		    default:
			break;
		}

		if(operand)
		{
		    _operandStack.push(_current);
		}
		else
		{
		    if(_operatorStack.size()==0)
			    shift();
		    else
		    {
			SRToken top = (SRToken)_operatorStack.peek();
			// The table is keyed first on the group of the operator on top and then on the current
			// token's group; end of input after a prefix, infix or opening bracket reduces once
			// and stops the loop.
			switch(top.group)
			{
			    case TokenGroup.prefix:
				switch(_current.group)
				{
				    case TokenGroup.prefix:
				    case TokenGroup.confix_open:
					shift();
					break;
				    case TokenGroup.function_open:
				    case TokenGroup.infix:
				    case TokenGroup.postfix:
					precedence();
					break;
				    case TokenGroup.end_of_input:
					reduce();
					ended = true;
					break;
				    case TokenGroup.function_close:
				    case TokenGroup.confix_close:
					reduce();
					break;
				}
				break;
			    case TokenGroup.function_close:
			    case TokenGroup.confix_close:
				reduce();
				break;
			    case TokenGroup.infix:
				switch(_current.group)
				{
				    case TokenGroup.prefix:
					shift();
					break;
				    case TokenGroup.infix:
					precedenceAssociativity();
					break;
				    case TokenGroup.confix_open:
					shift();
					break;
				    case TokenGroup.confix_close:
				    case TokenGroup.function_close:
					reduce();
					break;
				    case TokenGroup.postfix:
					precedence();
					break;
				    case TokenGroup.end_of_input:
					reduce();
					ended = true;
					break;
				    case TokenGroup.function_open:
					precedence();
					break;
				    default:
					throw new RuntimeException("infix/???");
				}
				break;
			    case TokenGroup.end_of_input:
				ended = true;
				break;
			    case TokenGroup.confix_open:
				switch(_current.group)
				{
				    case TokenGroup.confix_open:
				    case TokenGroup.postfix:
				    case TokenGroup.function_open:
				    case TokenGroup.infix:
				    case TokenGroup.prefix:
					shift();
					break;
				    case TokenGroup.function_close:
				    case TokenGroup.confix_close:
					reduce();
					break;
				    case TokenGroup.end_of_input:
					reduce();
					ended = true;
					break;

				    // A comma directly after an opening bracket is neither shifted nor reduced.
				    case TokenGroup.comma:
					break;
				    default:
					throw new RuntimeException("confix_open/???");
				}
				break;
			    default:
				throw new RuntimeException("???");
			}
		    }
		}
		// An operand moves the state to post_operand; an infix operator or function opener returns
		// it to pre_operand.
		switch(state)
		{
		    case eStates.pre_operand:
			switch(_current.group)
			{
			    case TokenGroup.operand:
				state = eStates.post_operand;
			    default:
			}
			break;
		    case eStates.post_operand:
			switch(_current.group)
			{
			    case TokenGroup.infix:
			    case TokenGroup.function_open:
				state = eStates.pre_operand;
			    default:
			}
			break;
		    case eStates.error:
			break;

		}
	    }

	   if( ended)
	   {
		 // Reduces every operator still stacked so that only values remain on the operand stack.
		 while(_operatorStack.size()>0)
		 {
			reduce();
		 }
	    }
	    // Exactly two leftover operands are joined with an implicit binary plus, so two adjacent
	    // values are added; three or more is an error.
	    if(_operandStack.size()>1 )
	    {
		if(_operandStack.size() != 2)
		    throw new RuntimeException("more than one operand left on stack");

		_operatorStack.push(new OperatorBinaryPlus());
		reduce();
	    }

	    if(_operandStack.size()<1)
		throw new RuntimeException("no operands left on stack");

	    SRToken result =  (SRToken)_operandStack.peek();

	    // The result's units choose the type code passed to set. Units 0 and 7 share a code, units
	    // 3 goes through setPts with "pt" appended, and units 10 stores the token's chars instead
	    // of its number.
	    switch(result.units)
	    {
		case 0:
		case 7:
		    _propertyBeingParsed.set(6,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 1:
		    _propertyBeingParsed.set(16,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 2:
		    _propertyBeingParsed.set(12,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 3:
		    _propertyBeingParsed.setPts(Convert.toString(result.value,ByteHelper.NZFormat)+"pt");
		    break;
		case 4:
		    _propertyBeingParsed.set(9,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 5:
		    _propertyBeingParsed.set(15,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 6:
		    _propertyBeingParsed.set(10,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 8:
		    _propertyBeingParsed.set(11,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 9:
		    _propertyBeingParsed.set(13,Convert.toString(result.value,ByteHelper.NZFormat));
		    break;
		case 10:
		    _propertyBeingParsed.set(4,result.chars);
		    break;
		default:
		   Logger.getLogger().severe("Failed to set property, missing units in case statement result.= " + result.units);
		    break;
	    }
	}
	catch(Exception e) {
	    // This catch also covers the RuntimeExceptions thrown by reduce and by the checks above,
	    // so a bad expression is only logged and never reaches the caller.
	    Logger.getLogger().info("error parsing expression " + expr +" [" + e.getMessage() + "]");
	}
    }
}
