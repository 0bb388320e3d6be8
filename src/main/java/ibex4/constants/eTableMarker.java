/*
 * Integer codes for a table marker, either none (0) or row_equivalent (1).
 */
package ibex4.constants;

public class eTableMarker
{
    public static final int none = 0;
    public static final int row_equivalent = 1;
}
