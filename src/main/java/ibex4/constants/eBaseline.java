/*
 * Integer codes for a baseline choice: dominant is 0, followed by five edge and middle values
 * numbered 1 to 5.
 */
package ibex4.constants;

public class eBaseline
{
    public static final int dominant = 0;
    public static final int before_edge = 1;
    public static final int after_edge = 2;
    public static final int text_before_edge = 3;
    public static final int text_after_edge = 4;
    public static final int middle = 5;
}
