/*
 * Integer codes for horizontal alignment, from none at 0 up to justified at 4.
 */
package ibex4.constants;

public class eHorizontal
{
    public static final int none = 0;
    public static final int left = 1;
    public static final int right = 2;
    public static final int center = 3;
    public static final int justified = 4;
}
