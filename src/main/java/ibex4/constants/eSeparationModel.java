/*
 * Integer codes for the separation model: dunno 0, separate 1, collapsed 2.
 */
package ibex4.constants;

public class eSeparationModel
{
    public static final int dunno = 0;
    public static final int separate = 1;
    public static final int collapsed = 2;
}
