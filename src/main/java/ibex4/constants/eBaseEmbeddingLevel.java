/*
 * Two integer codes for the base embedding level, with rightToLeft as 0 and leftToRight as 1.
 */
package ibex4.constants;

public class eBaseEmbeddingLevel
{
    public static final int rightToLeft = 0;
    public static final int leftToRight = 1;
}
