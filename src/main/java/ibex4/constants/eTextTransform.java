/*
 * Integer codes for a text transform: capitalize 0, uppercase 1, lowercase 2.
 */
package ibex4.constants;

public class eTextTransform
{
    public static final int capitalize = 0;
    public static final int uppercase = 1;
    public static final int lowercase = 2;
}
