/*
 * Integer codes for token types. parse treats only NUMBER and STRING as operands and rewrites
 * UNKNOWN to STRING before checking. Every other code reaches the operator table through its
 * token's group, not through the type itself.
 */
package ibex4.parser;

public class eTokenType {
    public final static int NUMBER = 0;
    public final static int UNKNOWN = 1;
    public final static int FN_MAX = 2;
    public final static int FN_MIN = 3;
    public final static int FN_ROUND = 4;
    public final static int FN_ABS = 5;
    public final static int FN_LABEL_END = 6;
    public final static int FN_BODY_START = 7;
    public final static int FN_LARGER = 8;
    public final static int FN_INHERITED_PROPERTY_VALUE = 9;
    public final static int FN_FROM_TABLE_COLUMN = 10;
    public final static int QUOTED_STRING = 11;
    public final static int STRING = 12;
    public final static int EOF = 13;
    public final static int OPEN_BRACKET = 14;
    public final static int CLOSE_BRACKET = 15;
    public final static int COMMA = 16;
    public final static int TIMES = 17;
    public final static int DIVIDE = 18;
    public final static int UNARY_MINUS = 19;
    public final static int INFIX_MINUS = 20;
    public final static int MOD = 21;
    public final static int PLUS = 22;
    public final static int FN_FOLIO_EVEN = 23;
    public final static int FN_FOLIO_ODD = 24;
    public final static int FN_FROM_PARENT = 25;
    public final static int FN_FROM_NEAREST_SPECIFIED_VALUE = 26;
}
