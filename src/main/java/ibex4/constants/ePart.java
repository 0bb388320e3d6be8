/*
 * Integer codes naming a part: all 0, middle 1, head 2, tail 3.
 */
package ibex4.constants;

public class ePart
{
    public static final int all = 0;
    public static final int middle = 1;
    public static final int head = 2;
    public static final int tail = 3;
}
