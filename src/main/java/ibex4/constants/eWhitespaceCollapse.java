/*
 * Integer codes for whitespace collapse; CharacterProcessor collapses whitespace only for collapse
 * (1).
 */
package ibex4.constants;

public class eWhitespaceCollapse
{
    public static final int unknown = 0;
    public static final int collapse = 1;
    public static final int preserve = 2;
    public static final int default_value = 3;
}
