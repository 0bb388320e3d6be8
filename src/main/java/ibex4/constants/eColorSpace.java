/*
 * Integer codes for an image color space, with NONE as 0 and the three device spaces numbered 2 to
 * 4.
 */
package ibex4.constants;

public class eColorSpace
{
    public static final int NONE = 0;
    public static final int YCBCR_OR_YIQ = 1;
    public static final int DEVICEGRAY = 2;
    public static final int DEVICERGB = 3;
    public static final int DEVICECMYK = 4;
}
