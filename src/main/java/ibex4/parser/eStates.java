/*
 * Parse states handed to token creation: expecting an operand, after one, or error.
 */
package ibex4.parser;

public class eStates {
    public final static int pre_operand = 0;
    public final static int post_operand = 1;
    public final static int error = 2;
}
