/*
 * Two integer codes for a height source: font_size 0, calculate 1.
 */
package ibex4.constants;

public class height_source
{
    public static final int font_size = 0;
    public static final int calculate = 1;
}
