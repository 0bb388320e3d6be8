/*
 * Integer codes for whitespace treatment: ignore and preserve, three linefeed-relative ignore
 * modes (2 to 4), and default_value (5).
 */
package ibex4.constants;

public class eWhitespaceTreatment
{
    public static final int ignore = 0;
    public static final int preserve = 1;
    public static final int ignore_if_before_linefeed = 2;
    public static final int ignore_if_after_linefeed = 3;
    public static final int ignore_if_surrounding_linefeed = 4;
    public static final int default_value = 5;
}
