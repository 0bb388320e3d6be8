/*
 * Integer codes for region types: nine values from start (0) through body (4), then the footnote
 * and extension regions (5 to 8).
 */
package ibex4.constants;

public class eRegionType
{
    public static final int start = 0;
    public static final int end = 1;
    public static final int before = 2;
    public static final int after = 3;
    public static final int body = 4;
    public static final int footnote = 5;
    public static final int footnote_separator = 6;
    public static final int extension_start = 7;
    public static final int extension_end = 8;
}
