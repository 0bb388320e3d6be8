/*
 * Integer codes for whether something is positioned by the user: dunno, no or yes_absolutely.
 */
package ibex4.constants;

public class ePositionedByUser
{
    public static final int dunno = 0;
    public static final int no = 1;
    public static final int yes_absolutely = 2;
}
