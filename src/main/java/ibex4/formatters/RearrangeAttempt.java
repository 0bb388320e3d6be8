/*
 * Holds a depth value plus a flag about which column is smaller.
 */
package ibex4.formatters;

public class RearrangeAttempt
{

    public int depth;
    public boolean left_col_is_smaller;

    public RearrangeAttempt(int adepth)
    {
        this.depth = adepth;
    }
}
