/*
 * Integer codes for a font type: undefined, builtin, truetype and type1.
 */
package ibex4.constants;

public class font_type
{
    public static final int undefined = 0;
    public static final int builtin = 1;
    public static final int truetype = 2;
    public static final int type1 = 3;
}
