/*
 * Integer codes for three stages named after the narrow part and the last narrow block.
 */
package ibex4.constants;

public class eStages
{
    public static final int after_narrow_part = 0;
    public static final int doing_last_narrow_block = 1;
    public static final int before_last_narrow_block = 2;
}
