/*
 * Integer codes for wrapping: wrap is 0, then three no_wrap variants, visible, discard and error.
 */
package ibex4.constants;

public class eWrap
{
    public static final int wrap = 0;
    public static final int no_wrap_visible = 1;
    public static final int no_wrap_discard = 2;
    public static final int no_wrap_error = 3;
}
