/*
 * Integer codes for a baseline shift: baseline 0, superscript 1, subscript 2, length 3.
 */
package ibex4.constants;

public class eBaselineShift
{
    public static final int baseline = 0;
    public static final int superscript = 1;
    public static final int subscript = 2;
    public static final int length = 3;
}
