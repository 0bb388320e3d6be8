/*
 * Integer codes for an installed state: dunno 0, yes 1, no 2.
 */
package ibex4.constants;

public class installed
{
    public static final int dunno = 0;
    public static final int yes = 1;
    public static final int no = 2;
}
