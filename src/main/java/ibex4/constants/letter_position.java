/*
 * Integer codes for a letter position: initial, terminal, medial and isolated, numbered 0 to 3.
 */
package ibex4.constants;

public class letter_position
{
    public static final int initial = 0;
    public static final int terminal = 1;
    public static final int medial = 2;
    public static final int isolated = 3;
}
