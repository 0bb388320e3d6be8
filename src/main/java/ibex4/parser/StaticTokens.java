/*
 * Holds shared token instances for brackets, comma, end of input and the arithmetic operators,
 * plus a lookup from token text to those instances. Both "/" and "div" map to DIVIDE, and both "%"
 * and "mod" map to MOD. nextToken returns the same bracket and end-of-input objects every time, so
 * one instance can appear on a stack more than once.
 */
package ibex4.parser;

import ibex4.collections.GenericMap;

public class StaticTokens
{
    public static GenericMap statics = new GenericMap();

    public static SRToken EOF_TOKEN = new ibex4.parser.SRToken(ibex4.parser.eTokenType.EOF, "eof", ibex4.parser.TokenGroup.end_of_input);
    public static SRToken OPEN_BRACKET = new ibex4.parser.SRToken(ibex4.parser.eTokenType.OPEN_BRACKET, "(", ibex4.parser.TokenGroup.confix_open);
    public static SRToken CLOSE_BRACKET = new ibex4.parser.SRToken(ibex4.parser.eTokenType.CLOSE_BRACKET, ")", ibex4.parser.TokenGroup.confix_close);
    public static SRToken COMMA = new ibex4.parser.SRToken(ibex4.parser.eTokenType.COMMA, ",", ibex4.parser.TokenGroup.comma);
    public static SRToken TIMES= new ibex4.parser.OperatorTimes();
    public static SRToken DIVIDE = new ibex4.parser.OperatorDivide();
    public static SRToken MOD = new ibex4.parser.SRToken(ibex4.parser.eTokenType.MOD, "mod", ibex4.parser.TokenGroup.infix);
    public static SRToken UNARY_PLUS = new ibex4.parser.OperatorUnaryPlus();
    public static SRToken INFIX_PLUS = new ibex4.parser.OperatorBinaryPlus();
    public static SRToken UNARY_MINUS= new ibex4.parser.OperatorUnaryMinus();
    public static SRToken INFIX_MINUS = new ibex4.parser.OperatorBinaryMinus();

    static
    {
	statics.put("%",MOD);
	statics.put("*",TIMES);
	statics.put("(",OPEN_BRACKET);
	statics.put(")",CLOSE_BRACKET);
	statics.put("/",DIVIDE);
	statics.put("div",DIVIDE);
	statics.put("mod", MOD);
	statics.put(",", COMMA);
    }
}
