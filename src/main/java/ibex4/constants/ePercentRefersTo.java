/*
 * Integer codes for what a percentage refers to: eight values from width (0) to
 * nonrotatable_height (7), covering dimensions, font size and content.
 */
package ibex4.constants;

public class ePercentRefersTo
{
    public static final int width = 0;
    public static final int height = 1;
    public static final int font_size = 2;
    public static final int inline_progression_dimension = 3;
    public static final int block_progression_dimension = 4;
    public static final int content = 5;
    public static final int nonrotatable_width = 6;
    public static final int nonrotatable_height = 7;
}
