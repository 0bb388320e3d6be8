/*
 * Rectangle given by its left and top position plus inline and block dimensions.
 */
package ibex4.utils;

public class ClipRect
{
    public int left, top;
    public int inline_progression_dimension;
    public int block_progression_dimension;
}
