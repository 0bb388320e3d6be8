/*
 * Integer codes for an alignment action: none is 0, then right, center and justify.
 */
package ibex4.constants;

public class eAlignmentAction
{
    public static final int none = 0;
    public static final int right = 1;
    public static final int center = 2;
    public static final int justify = 3;
}
