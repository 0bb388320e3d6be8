/*
 * Integer codes for a caption side, with undefined as 0 and four sides numbered 1 to 4.
 */
package ibex4.constants;

public class caption_side
{
    public static final int undefined = 0;
    public static final int bottom = 1;
    public static final int top = 2;
    public static final int right = 3;
    public static final int left = 4;
}
