/*
 * Integer codes for linefeed treatment, with default_value (3) after ignore, preserve and
 * treat_as_space.
 */
package ibex4.constants;

public class eLinefeedTreatment
{
    public static final int ignore = 0;
    public static final int preserve = 1;
    public static final int treat_as_space = 2;
    public static final int default_value = 3;
}
