/*
 * Two integer codes for span type, with all as 0 and none as 1.
 */
package ibex4.constants;

public class eSpanType
{
    public static final int all = 0;
    public static final int none = 1;
}
