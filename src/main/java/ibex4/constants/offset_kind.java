/*
 * Two integer codes for an offset kind, normal (0) and new_origin (1).
 */
package ibex4.constants;

public class offset_kind
{
    public static final int normal = 0;
    public static final int new_origin = 1;
}
