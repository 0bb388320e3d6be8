/*
 * Integer codes for a slice: leading 0, middle 1, trailing 2, all 3.
 */
package ibex4.constants;

public class eSlice
{
    public static final int leading = 0;
    public static final int middle = 1;
    public static final int trailing = 2;
    public static final int all = 3;
}
