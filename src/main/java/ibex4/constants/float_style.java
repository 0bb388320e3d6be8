/*
 * Integer codes for a float style: undefined is 0, then left, right, before, inside and outside.
 */
package ibex4.constants;

public class float_style
{
    public static final int undefined = 0;
    public static final int left = 1;
    public static final int right = 2;
    public static final int before = 3;
    public static final int inside = 4;
    public static final int outside = 5;
}
