/*
 * Integer codes for a leader style: unknown is 0, then space, solid, dots, dashes and double_line.
 */
package ibex4.constants;

public class eLeaderStyle
{
    public static final int unknown = 0;
    public static final int space = 1;
    public static final int solid = 2;
    public static final int dots = 3;
    public static final int dashes = 4;
    public static final int double_line = 5;
}
