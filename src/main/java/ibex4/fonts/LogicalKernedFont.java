/*
 * Stores kerning adjustments in a flat 256 by 256 short table indexed by c1 * 256 + c2, so the
 * pair (1, 2) sits at index 258. Pairs with either code outside 0 to 255 read as 0 and are not
 * stored.
 */
package ibex4.fonts;

public abstract class LogicalKernedFont extends LogicalFont
{
    protected LogicalKernedFont()
    {
        kerningData = new short[MAX_VALUE * MAX_VALUE];
    }

    public int getKerningX(int c1, int c2)
    {
        if (c1 < 0 || c1 >= MAX_VALUE || c2 < 0 || c2 >= MAX_VALUE)
        {
            return 0;
        }

        return kerningData[(c1 * MAX_VALUE + c2)];
    }

    public void setKerningX(char c1, char c2, int adjustment)
    {
        if (c1 < 0 || c1 >= MAX_VALUE || c2 < 0 || c2 >= MAX_VALUE)
        {
            return;
        }

        kerningData[(c1 * MAX_VALUE + c2)] = (short) adjustment;
    }
    private static final int MAX_VALUE = 256;
    protected short[] kerningData;
}
