/*
 * Integer codes for a type1 pdb format: undefined, pc, raw and mac.
 */
package ibex4.constants;

public class type1_pdb_format
{
    public static final int undefined = 0;
    public static final int pc = 1;
    public static final int raw = 2;
    public static final int mac = 3;
}
