/*
 * Integer codes for units: NONE is 0, the length units follow, and SCALAR (7) and STRING (10) are
 * mixed in among them.
 */
package ibex4.constants;

public class eUnits
{
    public static final int NONE = 0;
    public static final int MM = 1;
    public static final int CM = 2;
    public static final int PT = 3;
    public static final int IN = 4;
    public static final int MPS = 5;
    public static final int PC = 6;
    public static final int SCALAR = 7;
    public static final int PX = 8;
    public static final int EM = 9;
    public static final int STRING = 10;
}
