/*
 * Two integer codes for a pass type, normal (0) and table_backgrounds_only (1).
 */
package ibex4.constants;

public class epass_type
{
    public static final int normal = 0;
    public static final int table_backgrounds_only = 1;
}
