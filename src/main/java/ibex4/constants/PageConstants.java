/*
 * Indices 0 to 3 of a page box held as lower-left x, lower-left y, upper-right x, upper-right y.
 */
package ibex4.constants;

public class PageConstants {
    public final static int LOWER_LEFT_X = 0;
    public final static int LOWER_LEFT_Y = 1;
    public final static int UPPER_RIGHT_X = 2;
    public final static int UPPER_RIGHT_Y = 3;
}
