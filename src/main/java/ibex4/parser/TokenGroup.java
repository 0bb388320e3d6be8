/*
 * Integer codes for a token's syntactic role, which the parse table in ShiftReduceParser matches
 * on to choose shift or reduce.
 */
package ibex4.parser;

public class TokenGroup
{
	public final static int dunno = 0;
	public final static int prefix = 1;
	public final static int postfix = 2;
	public final static int infix = 3;
	public final static int confix_open = 4;
	public final static int confix_close = 5;
	public final static int function_close = 6;
	public final static int function_open = 7;
	public final static int end_of_input = 8;
	public final static int operand = 9;
	public final static int comma = 10;
}
